/*
 * Loads a CSJ full-screen video for the fixed full-screen slot and shows it as soon as it arrives,
 * so no ad is held for later. creator must run first, since it sets the Activity and the
 * TTAdNative that loadQuanPingAd uses. The listener captures the index given to loadQuanPingAd and
 * passes it to AppActivity.VideoClose2 when the ad closes. Clicks go to
 * AppActivity.ClickOnThevideo. A load error is only logged, so in that case the caller gets no
 * close callback.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

/**
 * 穿山甲全屏视频：加载成功后立即展示
 */
public class CSJInsertActivty {

    public static Activity activity = null;
    private static TTAdNative mTTAdNative;
    /**
     * Holds the most recently loaded ad; each successful load replaces it.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;

    public static void creator(Activity _activity) {
        activity = _activity;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public static void loadQuanPingAd(final int index) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_ID_QUANPING)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // No retry and no report happen here; the failure ends in this log line.
                Constants.GameLog("穿山甲 全屏视频加载失败 code = " + code + "  " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Constants.GameLog("穿山甲 全屏视频加载成功");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Constants.GameLog("穿山甲 全屏视频广告展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Constants.GameLog("穿山甲 全屏视频广告点击");
                        AppActivity.ClickOnThevideo();
                    }

                    @Override
                    public void onAdClose() {
                        Constants.GameLog("穿山甲 全屏视频广告关闭");
                        // Each load makes its own listener, so the index returned on close is the
                        // one that load was called with.
                        AppActivity.VideoClose2(index);
                    }

                    @Override
                    public void onVideoComplete() {
                        Constants.GameLog("穿山甲 全屏视频播放完成");
                    }
                });
                // Shown straight from the load callback, on the Activity saved by creator.
                mttFullVideoAd.showFullScreenVideo(activity);
            }
        });
    }
}

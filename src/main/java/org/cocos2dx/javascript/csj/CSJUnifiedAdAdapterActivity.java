/*
 * Loads one CSJ template feed ad for the fixed feed slot. Once it renders, its view goes into the
 * container given to creator, replacing whatever the container held. creator must run first.
 * loadExpressAd is an instance method, but it reads only the static Activity, container and
 * TTAdNative, so all instances share them. Load and render failures are only logged and leave the
 * container unchanged.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.cocos2dx.javascript.Constants;

import java.util.List;

/**
 * 穿山甲信息流（模板渲染）：渲染成功后放进 creator 给的容器，替换容器里原有的广告
 */
public class CSJUnifiedAdAdapterActivity {

    public static Activity activity = null;
    private static FrameLayout mExpressContainer;
    private static TTAdNative mTTAdNative;
    /**
     * Only the first ad of each load is kept here, and it replaces the previous one.
     */
    private static TTNativeExpressAd mTTAd;

    public static void creator(Activity _activity, FrameLayout container) {
        activity = _activity;
        mExpressContainer = container;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public void loadExpressAd() {

        // The width is converted to dp. A screen 1080 pixels wide at density 3.0 gives an accepted
        // width of 360, with a height of 0.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CSJ_ID_XINXILIU)
                .setExpressViewAcceptedSize(dm.widthPixels / dm.density, 0)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Constants.GameLog("穿山甲 信息流加载失败 code = " + code + "  " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the load quietly, with nothing rendered.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Constants.GameLog("穿山甲 信息流广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Constants.GameLog("穿山甲 信息流广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Constants.GameLog("穿山甲 信息流渲染失败 code = " + code + "  " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Constants.GameLog("穿山甲 信息流渲染成功");
                        // Clearing first keeps at most one ad view in the container, so repeated
                        // loads do not stack up.
                        mExpressContainer.removeAllViews();
                        mExpressContainer.addView(view);
                    }
                });
                // The view reaches the container only in onRenderSuccess, not at load time.
                mTTAd.render();
            }
        });
    }
}

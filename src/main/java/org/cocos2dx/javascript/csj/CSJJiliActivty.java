/*
 * Loads and plays CSJ reward videos. The Activity, slot ID, loaded ad and ready flag live in
 * static fields shared by all callers. creator must run before loadJiLiAd. loadJiLiAd clears the
 * ready flag and reports fill status 1 or 2 to AppActivity.ReqGangGaoStatus; on failure it also
 * calls VideoManage.loadJiliShiping(0). Verification reports whether an ad is ready. playJili
 * shows the ad only when ready and then clears the flag, so each loaded ad plays at most once.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoManage;

/**
 * 穿山甲激励视频：一个进程只持有一个广告，状态都在静态字段里
 */
public class CSJJiliActivty {

    public static Activity activity = null;
    public static String codeId = "";
    private static TTAdNative mTTAdNative;
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set only in the load callback after the listener is attached; cleared by each new load and
     * by each playJili call.
     */
    private static boolean bLoadFinish = false;

    public static void creator(Activity _activity) {
        activity = _activity;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public static void loadJiLiAd(String _codeId) {

        // Kept in the static field, so the callbacks and playJili report the slot of the most
        // recent request, not the one captured when a given load began.
        codeId = _codeId;
        bLoadFinish = false;

        // Game ID u9, CSJ app A and slot c1 give the user ID "u9|A|c1".
        String userID = Constants.USER_GAME_ID + "|" + Constants.CSJ_ID_APP + "|" + codeId;
        Constants.GameLog("userID = " + userID);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(userID)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Constants.GameLog("穿山甲 激励视频加载失败 code = " + code + "  " + message);
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ", Constants.CSJ_ID_APP, codeId, 2));
                // The ready flag stays false on this path, so Verification returns false until a
                // later load succeeds.
                VideoManage.loadJiliShiping(0);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Constants.GameLog("穿山甲 激励视频加载成功");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Constants.GameLog("穿山甲 激励视频广告展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Constants.GameLog("穿山甲 激励视频广告点击");
                        AppActivity.sendCSJRewardVideoClick();
                        AppActivity.setUserClickDownload();
                    }

                    @Override
                    public void onAdClose() {
                        Constants.GameLog("穿山甲 激励视频广告关闭");
                        AppActivity.VideoClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        Constants.GameLog("穿山甲 激励视频播放完成");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        Constants.GameLog("穿山甲 激励视频奖励验证 " + rewardVerify);
                    }
                });
                // Set only after the listener is attached, so a play never shows an ad that lacks
                // its callbacks.
                bLoadFinish = true;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ", Constants.CSJ_ID_APP, codeId, 1));
            }
        });
    }

    public static boolean Verification() {
        return bLoadFinish;
    }

    public static void playJili() {

        if (bLoadFinish) {
            mttRewardVideoAd.showRewardVideoAd(activity);
            // Appends this play's provider, app and slot to the current key. Key "k", app A and
            // slot c1 give "k|CSJ|A|c1".
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "CSJ", Constants.CSJ_ID_APP, codeId);
            // In the tests this becomes a script call with 1 in front of the key; clicks send 3
            // and opening an installed app sends 2.
            AppActivity.UserWatckClickDown(1);
        }
        // Cleared even when nothing was ready, so a second playJili without a new load shows
        // nothing.
        bLoadFinish = false;
    }
}

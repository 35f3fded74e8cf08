/*
 * Loads and shows rewarded video through WindRewardedVideoAd, holding one ad object at a time in
 * static fields. creator stores the Activity; loadJiLiAd sets codeId, clears bLoadFinish, builds a
 * fresh ad with its listener through creatorJiLi and starts the load. The listener sets the flag
 * and reports status 1 on success, or reports status 2 and calls VideoManage.loadJiliShiping(0) on
 * a load error, and passes clicks and closes to AppActivity. playJili shows only a loaded ad and
 * clears the flag, so each load allows at most one show.
 */
package org.cocos2dx.javascript.sigomb;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoManage;

public class SigmobJiLiActivity {



    public static Activity mActivity = null;
    public static String codeId = "";
    private static WindRewardedVideoAd windRewardedVideoAd;
    private static boolean bLoadFinish = false;


    public static void creator(Activity activity) {
        // Only the first activity is kept until AppActivity's onDestroy clears it; later calls do
        // nothing.
        if (mActivity == null) {
            mActivity = activity;

        }

    }



    /**
     * Needs codeId and mActivity set first; loadJiLiAd sets codeId and then calls this. The user
     * id has the form "game|app|code", e.g. "42|S|9".
     */
    public static void creatorJiLi() {

        Constants.GameLog("Sigmob 视频加载 = " + codeId);
        HashMap<String, Object> options = new HashMap<String, Object>();

        String userID = Constants.USER_GAME_ID + "|" + Constants.SIGOMB_ID_APP + "|" + codeId;
        Constants.GameLog("userID = " + userID);
        windRewardedVideoAd = null;
        windRewardedVideoAd = new WindRewardedVideoAd(mActivity, new WindRewardAdRequest(codeId, userID, options));
        // The listener is set before loadJiLiAd calls loadAd, so the load callbacks reach this
        // listener.
        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String s) {

                bLoadFinish = true;
                Constants.GameLog("Sigmob 视频加载成功");
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("SB", Constants.SIGOMB_ID_APP, codeId, 1));
            }

            @Override
            public void onVideoAdPreLoadSuccess(String s) {

                Constants.GameLog("激励视频广告数据返回成功");


            }

            @Override
            public void onVideoAdPreLoadFail(String s) {


                // A preload failure only logs; it neither reports a status nor starts another
                // load.
                Constants.GameLog("Sigmob 视频加载失败" + s);
            }

            @Override
            public void onVideoAdPlayStart(String s) {

                Constants.GameLog("激励视频广告播放开始");

            }

            @Override
            public void onVideoAdPlayEnd(String s) {

                Constants.GameLog("激励视频广告播放结束");


            }

            @Override
            public void onVideoAdClicked(String s) {

                Constants.GameLog("激励视频广告CTA点击事件监听");
                AppActivity.setUserClickDownload();

            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
                // VideoClose runs for every close, whether or not the video played to completion.
                AppActivity.VideoClose();
                if (windRewardInfo.isComplete()) {

                    Constants.GameLog("激励视频广告完整播放，给予奖励");

                } else {
                    Constants.GameLog("激励视频广告关闭");
                }


            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String s) {
                Constants.GameLog("激励视频广告加载错误");
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("SB", Constants.SIGOMB_ID_APP, codeId, 2));
                VideoManage.loadJiliShiping(0);
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String s) {
                Constants.GameLog("激励视频广告播放错误");
            }
        });


    }

    /**
     * Readiness here is the load flag alone, with no further check on the ad object.
     */
    public static boolean Verification() {

        if (bLoadFinish) {
            return true;
        } else {
            return false;
        }
    }

    public static void loadJiLiAd(String _codeId) {

        codeId = _codeId;
        // Cleared before the new ad is built, so Verification reports false until
        // onVideoAdLoadSuccess fires.
        bLoadFinish = false;

        creatorJiLi();
        windRewardedVideoAd.loadAd();

    }
    public static void playJili() {


        // Without a loaded ad nothing changes: the flag, the video key and the click count stay as
        // they are.
        if (!bLoadFinish) {
            return;
        }
        HashMap<String, String> options = new HashMap<String, String>();
        // The show call receives the scene value "menu_1" under the key ad_scene.
        options.put("ad_scene", "menu_1");
        windRewardedVideoAd.show(mActivity, options);
        // Cleared right after the show, so a second call needs a fresh load first.
        bLoadFinish = false;

        // The key is rebuilt from its previous value plus "SB", SIGOMB_ID_APP and codeId.
        Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "SB", Constants.SIGOMB_ID_APP, codeId);
        AppActivity.UserWatckClickDown(1);
    }


}

/*
 * Requests a rewarded video through KsAdSDK's load manager and keeps the first returned
 * KsRewardVideoAd in static state. loadJiLiAd clears the flag and the ad, then the asynchronous
 * callbacks either store the ad and report status 1, or report status 2 and call
 * VideoManage.loadJiliShiping(0) on an error or empty result. playJili attaches the interaction
 * listener, shows the ad in portrait and clears bLoadFinish, while Verification also requires the
 * ad to be enabled. onCreate must store the Activity before playJili shows anything.
 */
package org.cocos2dx.javascript.ks;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoManage;

public class KSJiLiActivty {


    private boolean mIsShowPortrait = true;
    /**
     * Private and not assigned in this class, so the scene is built with the int default 0.
     */
    private static int screenOrientation;

    public static Activity activity;
    public static KsNativeAd ad;
    private static final String TAG = "KSRewardVideo";
    private static KsRewardVideoAd mRewardVideoAd;
    /**
     * Public; set true only by a non-empty load result and cleared at the start of each load and
     * in playJili.
     */
    public static boolean bLoadFinish = false;
    static String codeId = "";

    public void onCreate(Activity activity) {
        KSJiLiActivty.activity = activity;
        Log.i(TAG, "mRewardVideoAd 初始化");

    }


    public static void loadJiLiAd(String _codeId) {


        codeId = _codeId;
        // Clearing both before the request means Verification and playJili see no ad until the new
        // result arrives, so an ad from an earlier load is never shown for the new code id.
        bLoadFinish = false;
        mRewardVideoAd = null;
        //设置广告位 scene
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(codeId))
                .screenOrientation(screenOrientation);

        Map<String, String> data = new HashMap<>();
        String userID = Constants.USER_GAME_ID + "|" + Constants.KS_ID_APP + "|" + codeId;
        Constants.GameLog("userID = " + userID);
        // The "game|app|code" id is sent under the key thirdUserId, e.g. "42|K|9" for game id 42,
        // app id K and code 9.
        data.put("thirdUserId", userID);
        builder.rewardCallbackExtraData(data);
        KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Constants.GameLog("激励视频广告请求结果返回 code = " + i + "  " + s);
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS", Constants.KS_ID_APP, codeId, 2));
                VideoManage.loadJiliShiping(0);

            }

            @Override
            public void onRequestResult(int i) {
                // Only logs; readiness is decided in onRewardVideoAdLoad.
                Constants.GameLog("激励视频广告请求结果返回" + i);

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

                // A null or empty list is a failed load, as in onError.
                if (list != null && list.size() > 0) {
                    // Only the first ad of the list is kept; any others are dropped.
                    mRewardVideoAd = list.get(0);
                    bLoadFinish = true;
                    AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS", Constants.KS_ID_APP, codeId, 1));
                } else {
                    AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS", Constants.KS_ID_APP, codeId, 2));
                    VideoManage.loadJiliShiping(0);
                }

            }
        });
    }

    /**
     * Returns without attaching when no ad is stored or the ad is not enabled; otherwise clicks go
     * to AppActivity.setUserClickDownload and dismissal to AppActivity.VideoClose, while the other
     * callbacks only log.
     */
    private static void attachRewardAdListener() {
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            return;
        }


        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Constants.GameLog("激励视频广告点击");
                AppActivity.setUserClickDownload();
            }

            @Override
            public void onPageDismiss() {
                Constants.GameLog("激励视频广告关闭");
                AppActivity.VideoClose();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Constants.GameLog("激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Constants.GameLog("激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long skipTimeMills) {
                Constants.GameLog("激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Constants.GameLog("激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {//激励视频广告获得激励
                Constants.GameLog("激励视频广告获取激励");
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {//激励视频广告分阶段获取激励
                // Both task values pass through getTaskStatusStr, so values other than 0, 1 and 2
                // log as empty text.
                Constants.GameLog("激励视频广告分阶段获取激励，当前任务类型为：" + getTaskStatusStr(taskType) + "，当前完成任务类型为：" + getTaskStatusStr(currentTaskStatus));

            }
        });
    }

    public static void playJili() {


        if (bLoadFinish) {
            // showLandscape(false) keeps the video in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // Attaching right before each show binds the callbacks to the current ad object, which
            // every load replaces.
            attachRewardAdListener();
            // Verification has checked that the ad is still enabled, so the listener is attached.
            mRewardVideoAd.showRewardVideoAd(activity, config);
            // The key is rebuilt from its previous value plus "KS", KS_ID_APP and codeId.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "KS", Constants.KS_ID_APP, codeId);
            AppActivity.UserWatckClickDown(1);
        }
        // Cleared even when nothing was shown, so a new load is needed before the next show.
        bLoadFinish = false;
    }

    /**
     * Reports that a load finished and the ad is still enabled.
     */
    public static boolean Verification() {

        // isAdEnable is only called when bLoadFinish is true, which also means onRewardVideoAdLoad
        // stored a non-null ad.
        if (bLoadFinish && mRewardVideoAd.isAdEnable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps 0, 1 and 2 to labels for the log; any other value gives an empty string.
     */
    private static String getTaskStatusStr(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "观看视频";
                break;
            case 1:
                result = "浏览落地页";
                break;
            case 2:
                result = "使用APP";
                break;
            default:
                break;
        }

        return result;
    }

}

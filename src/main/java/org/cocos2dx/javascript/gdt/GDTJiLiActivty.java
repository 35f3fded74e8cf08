/*
 * Loads and shows one rewarded video ad through RewardVideoAD, keeping all state in static fields
 * so static calls from elsewhere reach the single listener instance. onCreate must run first to
 * store the Activity and this listener; loadJiLiAd then builds a fresh ad for a code id and starts
 * a load. The SDK callbacks set bLoadFinish and report status 1 on load or 2 on error through
 * AppActivity.ReqGangGaoStatus, and on error it also calls VideoManage.loadJiliShiping(0).
 * Verification checks readiness and validity, and playJili shows the ad and clears the flag, so
 * each load allows at most one show.
 */
package org.cocos2dx.javascript.gdt;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoManage;

public class GDTJiLiActivty implements RewardVideoADListener {

    private static final String TAG = GDTJiLiActivty.class.getSimpleName();

    /**
     * Set true only in onADLoad and cleared in playJili; both Verification and playJili depend on
     * it.
     */
    private static boolean bLoadFinish = false;
    public static RewardVideoAD mRewardVideoAD;
    /**
     * Filled by the first onCreate only, together with gDTJiLiActivty; loadJiLiAd passes both to
     * RewardVideoAD, so onCreate must come before any load.
     */
    static Activity activity = null;
    static GDTJiLiActivty gDTJiLiActivty;
    public static int PosIdCount = 0;
    public static String codeId = "";
    private static String mPosId = "";
    private static String packName = "";//点击广告里面的包名

    public void onCreate(Activity activity) {
        // activity is static, so later onCreate calls keep the first Activity and the first
        // instance as listener.
        if (this.activity == null) {
            this.activity = activity;
            gDTJiLiActivty = this;
        }
    }


    public static void loadJiLiAd(String _codeId) {

        codeId = _codeId;
        // Each load replaces the previous ad object, so callbacks and playJili always act on the
        // newest one.
        mRewardVideoAD = new RewardVideoAD(activity, codeId, gDTJiLiActivty, false);

        // userID 用于服务端激励校验
        String userID = Constants.USER_GAME_ID + "|" + Constants.GDT_ID_APP + "|" + codeId;
        Constants.GameLog("userID = " + userID);
        // For example USER_GAME_ID "42", GDT_ID_APP "A" and codeId "9" give the user id "42|A|9".
        ServerSideVerificationOptions options =
                new ServerSideVerificationOptions.Builder()
                        .setUserId(userID)
                        .build();
        mRewardVideoAD.setServerSideVerificationOptions(options);
        // The result arrives later in onADLoad or onError, not from this call.
        mRewardVideoAD.loadAD();

    }


    public static void playJili() {

        if (bLoadFinish) {
            mRewardVideoAD.showAD(activity);
            Log.i(TAG, "激励视频ApkInfoUrl" + mRewardVideoAD.getApkInfoUrl());
            if (mRewardVideoAD.getApkInfoUrl() != null && !mRewardVideoAD.getApkInfoUrl().isEmpty()) {
                // Keeps the third '&'-separated piece of the URL minus its first eight characters;
                // onADClick later hands it to AppActivity.setPackName, and a null or empty URL
                // leaves the previous value.
                packName = mRewardVideoAD.getApkInfoUrl().split("&")[2].substring(8);
            }

            // The key is rebuilt from its previous value plus "YLH", YKY_ID_APP and codeId.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "YLH", Constants.YKY_ID_APP, codeId);
            AppActivity.UserWatckClickDown(1);
        }
        // Cleared whether or not a show happened, so another playJili does nothing until onADLoad
        // runs again.
        bLoadFinish = false;

    }

    public static boolean Verification() {

        // checkValidity is only reached once a load finished, when mRewardVideoAD holds the loaded
        // ad.
        if (bLoadFinish) {
            // 判断广告是否有效
            VideoAdValidity validity = mRewardVideoAD.checkValidity();
            if (validity == VideoAdValidity.VALID) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 广告加载成功，可在此回调后进行广告展示
     */
    @Override
    public void onADLoad() {
        bLoadFinish = true;
        // Status 1 marks a successful load; onError reports the same key with 2.
        AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH", Constants.YKY_ID_APP, codeId, 1));
    }

    /**
     * 视频素材缓存成功
     */
    @Override
    public void onVideoCached() {

    }

    /**
     * 激励视频广告页面展示
     */
    @Override
    public void onADShow() {

    }

    /**
     * 激励视频广告曝光
     */
    @Override
    public void onADExpose() {

    }

    /**
     * 激励视频触发激励
     */
    @Override
    public void onReward(Map<String, Object> info) {


        Log.i(TAG, "onReward " + info.get("transId"));

    }

    /**
     * 激励视频广告被点击
     */
    @Override
    public void onADClick() {
        AppActivity.setPackName(packName);
        AppActivity.sendylhRewardVideoClick();
        AppActivity.setUserClickDownload();
        Log.i(TAG, "广点通 onADClick");
    }

    /**
     * 激励视频播放完毕
     */
    @Override
    public void onVideoComplete() {

    }

    /**
     * 激励视频广告被关闭
     */
    @Override
    public void onADClose() {
        Constants.GameLog("Callback --> rewardVideoAd close");
        AppActivity.VideoClose();
    }

    /**
     * 广告流程出错
     */
    @Override
    public void onError(AdError adError) {
        final String error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, "onError, adError=" + error);
        AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH", Constants.YKY_ID_APP, codeId, 2));
        // After the failure is reported, VideoManage.loadJiliShiping(0) is called.
        VideoManage.loadJiliShiping(0);

    }

}

/*
 * Holds the ad platform app and slot IDs, two mutable static strings shared by the ad classes, a
 * logging helper, and two builders of pipe-joined report strings. CSJJiliActivty reads
 * USER_GAME_ID when it builds a reward-video user ID. It also appends to Current_Video_Key when an
 * ad plays. Its load callbacks send VideoKeyPingJieNew results as fill reports.
 */
package org.cocos2dx.javascript;

import android.util.Log;

/**
 * 全局常量与日志
 */
public class Constants {

    /**
     * Every GameLog line is written at info level under this tag, which is the tag the tests read
     * back as "GameLog".
     */
    private static final String TAG = "GameLog";

    //********应用ID start***********
    public static final String GDT_ID_APP = "gdt_app_id_placeholder";          //广点通
    public static final String YKY_ID_APP = "ylh_app_id_placeholder";          //优量汇(广点通)上报用
    public static final String KS_ID_APP = "ks_app_id_placeholder";            //快手
    public static final String SIGOMB_ID_APP = "sigmob_app_id_placeholder";    //Sigmob
    public static final String SIGOMB_ID_KEY = "sigmob_app_key_placeholder";
    public static final String JLJC_ID_APP = "applog_app_id_placeholder";      //头条AppLog
    public static final String CSJ_ID_APP = "csj_app_id_placeholder";          //穿山甲
    public static final String CSJ_ID_QUANPING = "csj_fullscreen_slot_placeholder";  //穿山甲全屏视频
    public static final String CSJ_ID_XINXILIU = "csj_feed_slot_placeholder";        //穿山甲信息流
    //********应用ID end***********

    public static String Current_Video_Key = "";
    /**
     * Set by the game; CSJJiliActivty.loadJiLiAd puts it in front of the user ID it sends with
     * each reward-video request.
     */
    public static String USER_GAME_ID = "";

    /**
     * A thin wrapper over Log.i, so all game logging shares one tag.
     */
    public static void GameLog(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * 播放后的视频key：原key|平台|应用ID|广告位ID
     */
    public static String VideoKeyPingJie(String key, String adv, String appId, String codeId) {
        // Appends the provider, app ID and slot to an existing key. With key "k", provider CSJ,
        // app A and slot c1 the result is "k|CSJ|A|c1". CSJJiliActivty.playJili feeds
        // Current_Video_Key back in, so each play adds three more fields.
        return key + "|" + adv + "|" + appId + "|" + codeId;
    }

    /**
     * 填充率上报：平台|应用ID|广告位ID|状态(1加载成功 2失败)
     */
    public static String VideoKeyPingJieNew(String adv, String appId, String codeId, int status) {
        // Status 1 is sent on a load success and 2 on a failure. CSJ, app A, slot c1 and a failure
        // give "CSJ|A|c1|2". An empty slot gives two adjacent pipes, as the tests expect.
        return adv + "|" + appId + "|" + codeId + "|" + status;
    }
}

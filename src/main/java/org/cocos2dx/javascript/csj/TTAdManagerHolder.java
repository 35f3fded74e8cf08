/*
 * Initialises the CSJ SDK with the CSJ app ID and hands out its ad manager. init must run before
 * get, because the CSJ loaders call get in their creator methods to build their TTAdNative.
 */
package org.cocos2dx.javascript.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.Constants;

/**
 * 穿山甲 SDK 初始化，并向其他 csj 类提供广告管理器
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(Constants.CSJ_ID_APP)
                .build());
        Constants.GameLog("穿山甲 初始化");
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}

/*
 * Reads the UMENG_CHANNEL meta-data value from the app's manifest and logs it.
 */
package org.cocos2dx.javascript.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.javascript.Constants;

/**
 * 读取友盟渠道
 */
public class Umeng {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData.getString("UMENG_CHANNEL");
            Constants.GameLog("渠道 = " + channel);
            return channel;
        } catch (Exception e) {
            Constants.GameLog("读取渠道失败 = " + e);
            return "";
        }
    }
}

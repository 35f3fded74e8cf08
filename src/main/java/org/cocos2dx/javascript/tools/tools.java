/*
 * Logs the device model, the Android release and this app's version name. If the package info
 * cannot be found, that is logged and the version stays an empty string.
 */
package org.cocos2dx.javascript.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import org.cocos2dx.javascript.Constants;

/**
 * 设备与应用信息
 */
public class tools {

    public static void getAndroidMsg(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Constants.GameLog("读取版本失败 = " + e);
        }
        Constants.GameLog("手机型号 = " + Build.MODEL);
        Constants.GameLog("安卓版本 = " + Build.VERSION.RELEASE);
        Constants.GameLog("应用版本 = " + versionName);
    }
}

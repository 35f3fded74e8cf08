/*
 * Receives package broadcasts and reads the package name from the intent's data URI. An install
 * goes to AppActivity.setDownloadFinish and then to AppActivity.sendCocos; a removal is only
 * logged.
 */
package org.cocos2dx.javascript.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

/**
 * 监听应用安装与卸载
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // For the data "package:com.example.ad" the scheme-specific part is "com.example.ad".
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            Constants.GameLog("安装了:" + packageName);
            AppActivity.setDownloadFinish(packageName);
            AppActivity.sendCocos();
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            Constants.GameLog("卸载了:" + packageName);
        }
    }
}

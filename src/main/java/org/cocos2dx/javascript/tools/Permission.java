/*
 * Requests missing runtime permissions and stores the user's privacy consent in a private
 * SharedPreferences file. PermissionHandle asks, with request code 100, only for the listed
 * permissions not yet granted. saveSettingFile writes the consent string, and getPermission reads
 * it back through the application context.
 */
package org.cocos2dx.javascript.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限与隐私条款
 */
public class Permission {

    private static final String SETTING_FILE = "setting";
    private static final String KEY_PERMISSION = "permission";
    private static final int REQUEST_CODE = 100;

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void PermissionHandle(Activity activity) {
        // Below API 23 permissions are granted at install, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When both permissions are already granted the request is skipped and no dialog appears.
        if (!missing.isEmpty()) {
            Constants.GameLog("申请权限 = " + missing);
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public static void saveSettingFile(String value, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the in-memory value that getPermission reads
        // is updated at once.
        sp.edit().putString(KEY_PERMISSION, value).apply();
    }

    public static boolean getPermission() {
        SharedPreferences sp = MyApplication.getAppContext().getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        // Only the exact value "yes" counts as consent; a missing key falls back to the default
        // and gives false.
        return "yes".equals(sp.getString(KEY_PERMISSION, ""));
    }
}

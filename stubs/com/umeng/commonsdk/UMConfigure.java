// Stand-in for Umeng (友盟) configuration: the served com.umeng.umsdk:common jar has no stack map
// frames and fails the JVM's verifier, so this writes each setting to the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "logEnabled " + enabled);
    }

    public static void setEncryptEnabled(boolean enabled) {
        Log.i(TAG, "encryptEnabled " + enabled);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + context.getPackageName() + " deviceType " + deviceType);
    }
}

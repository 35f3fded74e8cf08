// Stand-in for ByteDance's AppLog start settings.
package com.bytedance.applog;

import android.util.Log;

public class InitConfig {

    final String appId;
    final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /**
     * Unlike the real class, these setters only log and keep nothing.
     */
    public void setEnablePlay(boolean enable) {
        Log.i(AppLog.TAG, "enablePlay " + enable);
    }

    public void setAbEnable(boolean enable) {
        Log.i(AppLog.TAG, "abEnable " + enable);
    }

    public void setAutoStart(boolean autoStart) {
        Log.i(AppLog.TAG, "autoStart " + autoStart);
    }
}

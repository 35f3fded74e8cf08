// Stand-in for the Pangle (穿山甲) ad SDK entry point: init logs the app id and the ad manager
// hands out stand-in loaders; no real ads are served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    private static final TTAdManager manager = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new StandInAdNative(context);
        }
    };

    public static void init(Context context, TTAdConfig adConfig) {
        Log.i("TTAdSdk", "init " + adConfig.appId);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}

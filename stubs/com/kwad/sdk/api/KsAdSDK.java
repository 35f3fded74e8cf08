// Stand-in for the Kuaishou (快手) ad SDK: an ad service, not rebuilt here; it serves no real ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

public class KsAdSDK {

    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
        Log.i("KsAdSDK", "init " + config.appId);
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}

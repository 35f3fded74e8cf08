// Stand-in for the Sigmob ad SDK: an ad service, not rebuilt here; it serves no real ads.
package com.sigmob.windad;

import android.content.Context;
import android.util.Log;

public class WindAds {

    private static final WindAds ads = new WindAds();

    public static WindAds sharedAds() {
        return ads;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        Log.i("WindAds", "startWithOptions " + options.appId);
        return true;
    }
}

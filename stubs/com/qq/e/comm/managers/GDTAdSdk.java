// Stand-in for the GDT (优量汇) ad SDK: an ad service, not rebuilt here; it serves no real ads.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
        Log.i("GDTAdSdk", "init " + appId);
    }
}

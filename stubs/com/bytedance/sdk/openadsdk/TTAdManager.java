// Stand-in for the Pangle (穿山甲) SDK ad manager interface; no real ads are served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {

    TTAdNative createAdNative(Context context);
}

/*
 * Stores the Activity passed to creator in a static field; no interstitial is loaded or shown.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;

/**
 * 穿山甲插屏：只保存 creator 给的 Activity，不加载广告
 */
public class CSJPTInserActivty {

    public static Activity activity = null;

    public static void creator(Activity _activity) {
        activity = _activity;
    }
}

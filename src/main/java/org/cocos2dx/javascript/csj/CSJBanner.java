/*
 * Stores the Activity and container passed to creator in static fields, replacing earlier values
 * on each call. Nothing here loads or shows a banner.
 */
package org.cocos2dx.javascript.csj;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 穿山甲 Banner：只保存 creator 给的 Activity 和容器，不加载广告
 */
public class CSJBanner {

    public static Activity activity = null;
    private static FrameLayout mExpressContainer;

    public static void creator(Activity _activity, FrameLayout container) {
        activity = _activity;
        mExpressContainer = container;
    }
}

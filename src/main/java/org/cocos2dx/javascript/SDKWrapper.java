/*
 * Keeps one lazily created instance that remembers the Context and GL surface view it is given.
 * Every lifecycle method has an empty body, so forwarding calls to it has no effect.
 * setGLSurfaceView overwrites the context stored by init, so whichever of the two runs last
 * decides mContext.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * 生命周期转发：保存Activity传入的context和GL视图。本工程没有SDK在此注册，生命周期调用无需转发。
 */
public class SDKWrapper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SDKWrapper mInstance = null;

    /**
     * These two fields are package-private, so code in this package, such as the tests, reads them
     * directly.
     */
    Context mContext = null;
    GLSurfaceView mGLSurfaceView = null;

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}

/*
 * Hosts the Cocos2d-x game and connects it to Android services. onCreate builds three ad overlay
 * containers, registers the WeChat login API, analytics settings and a package add/remove
 * receiver, creates the ad helper objects, and then requests device IDs and permissions. Almost
 * all state is static, so every static entry point reaches the live activity through the static
 * activity field and can only run after onCreate has set it. Results go back to the script by
 * formatting a JS call string and evaluating it with Cocos2dxJavascriptJavaBridge on the GL
 * thread, while view and ad work is posted to the UI thread. showAD records idx and clears
 * packageName, and when a video closes, VideoClose picks its script callback from idx and from
 * whether setDownloadFinish has set a package name.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.qq.e.comm.util.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.csj.CSJBanner;
import org.cocos2dx.javascript.csj.CSJInsertActivty;
import org.cocos2dx.javascript.csj.CSJJiliActivty;
import org.cocos2dx.javascript.csj.CSJPTInserActivty;
import org.cocos2dx.javascript.csj.CSJUnifiedAdAdapterActivity;
import org.cocos2dx.javascript.gdt.GDTJiLiActivty;
import org.cocos2dx.javascript.ks.KSJiLiActivty;
import org.cocos2dx.javascript.sigomb.SigmobJiLiActivity;
import org.cocos2dx.javascript.tools.BootReceiver;
import org.cocos2dx.javascript.tools.MiitHelper;
import org.cocos2dx.javascript.tools.Permission;
import org.cocos2dx.javascript.tools.UpdateService;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * AppActivity 是游戏的入口 可以在这里调用一些第三方功能和sdk 尽量不要自行删改
 *
 */

public class AppActivity extends Cocos2dxActivity {

    private static final String TAG = "AppActivity";
    /**
     * The one reference that every static method here dereferences. It stays null until a
     * task-root instance runs onCreate, so calling any of these methods earlier throws
     * NullPointerException.
     */
    private static Cocos2dxActivity activity = null;

    private static int ids;

    private static FrameLayout mExpressContainerUp;    //banner容器
    private static FrameLayout mExpressContainerDown;    //信息流容器
    private static FrameLayout mExpressContainerMind;    //插屏容器
    private static CSJUnifiedAdAdapterActivity csjXinXiLiuActivty;   //信息流实例
    private static CSJBanner csjBanner;    //头条Banner实例

    private static CSJInsertActivty csjInsertActivty;   //全屏实例
    private static CSJPTInserActivty csjChaPingActivty;   //插屏实例
    private static CSJJiliActivty csjJiliActivty;   //穿山甲激励视频实例
    private static GDTJiLiActivty gdtJiLiActivty;   //广点通激励视频实例
    private static KSJiLiActivty ksJiLiActivty;     //快手激励视频实例
    private static SigmobJiLiActivity sigmobJiLiActivity;  //Sigmob激励视频实例
    /**
     * Holds the last id passed to VideoClose2 and is -1 until that first call; sendCocos only
     * proceeds when this value is 10.
     */
    private static int mQuanPingID = -1;

    /**
     * Registered in onCreate only after the task-root check passes, so on a non-root instance it
     * stays null and onDestroy skips unregistering it.
     */
    BootReceiver bootReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//必须要调用这句
        // A second instance launched into an existing task returns right after super.onCreate. It
        // touches none of the static containers, helpers or receivers, and the activity field
        // keeps pointing at the first instance.
        if (!isTaskRoot()) {
            return;
        }
        // Must come before the container and helper setup, because all of those dereference the
        // static activity field.
        this.activity = this;

        // The same app id is used to create the API object and to register it. WXLoad sends
        // through iwxapi, so it stays null until this line has run.
        iwxapi = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");
        iwxapi.registerApp("wx_app_id_placeholder");

        // The call order sets the stacking, because each call adds one full-screen overlay with
        // addContentView: Up is added first, then Down, then Mind on top of both.
        CreatExpressContainerUp();
        CreatExpressContainerDown();
        CreatExpressContainerMind();

        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);

        bootReceiver = new BootReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REMOVED broadcasts carry package: data URIs, so
        // a filter without this scheme would not match them.
        intentFilter.addDataScheme("package");
        registerReceiver(bootReceiver, intentFilter);


        // SDKWrapper is initialised before any ad helper is created. The lifecycle overrides below
        // forward to this same singleton.
        SDKWrapper.getInstance().init(this);


        // Each helper field is static and is built once per process. A later onCreate reuses the
        // instance but still calls its creator or onCreate with the current activity.
        if (csjJiliActivty == null) {
            csjJiliActivty = new CSJJiliActivty();
        }
        CSJJiliActivty.creator(AppActivity.this);

        if (csjInsertActivty == null) {
            csjInsertActivty = new CSJInsertActivty();
        }
        CSJInsertActivty.creator(activity);

        if (csjXinXiLiuActivty == null) {
            csjXinXiLiuActivty = new CSJUnifiedAdAdapterActivity();
        }
        // The feed helper is given the bottom container and the banner helper gets the top one.
        // None of the helpers set up here receives the Mind container.
        CSJUnifiedAdAdapterActivity.creator(activity, mExpressContainerDown);

        if (csjBanner == null) {
            csjBanner = new CSJBanner();
        }
        CSJBanner.creator(activity, mExpressContainerUp);

        if (csjChaPingActivty == null) {
            csjChaPingActivty = new CSJPTInserActivty();
        }
        CSJPTInserActivty.creator(activity);

        if (gdtJiLiActivty == null) {
            gdtJiLiActivty = new GDTJiLiActivty();
        }
        gdtJiLiActivty.onCreate(activity);

        if (ksJiLiActivty == null) {
            ksJiLiActivty = new KSJiLiActivty();
        }
        ksJiLiActivty.onCreate(activity);

        if (sigmobJiLiActivity == null) {
            sigmobJiLiActivity = new SigmobJiLiActivity();
        }
        SigmobJiLiActivity.creator(activity);

        //取得OAID
        MiitHelper appIdsHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String oaid, String vaid, String aaid) {
                Constants.GameLog("OAID: " + oaid + "-->VAID: " + vaid + "-->AAID: " + aaid);
                phoneOaid = oaid;
            }
        });
        appIdsHelper.getDeviceIds(activity);

        // Permission handling runs last, once the views, receivers and ad helpers exist.
        Permission.PermissionHandle(activity);
    }

    //********声明变量 start***********
    private static String phoneOaid;
    /**
     * Written by setPackName with whatever name it is given, whether or not that package is
     * installed.
     */
    private static String DownPackageName = "";
    private static String UMENG_CHANNEL = "Umeng";

    /**
     * The index passed to showAD. VideoClose switches on it to decide which script function
     * receives the close result.
     */
    private static int idx;
    private static int sui;

    private static String packageName = ""; //激励视频返回的包名

    private static boolean bBpenApp = false;
    static boolean finishiClick;
    private static VideoManage video;
    //********声明变量 end***********

    public static void CreatExpressContainerUp() {
        if (mExpressContainerUp == null) {
            //实例化容器
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            // Each container gets its own full-screen RelativeLayout overlay laid on top of the GL
            // view.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(relativeLayout, layoutParams);
            //绑定容器
            mExpressContainerUp = new FrameLayout(activity);
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The banner container hugs the top edge at its content height.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayout.addView(mExpressContainerUp, layoutParams);
        }
    }

    /**
     * Builds the bottom-aligned container once. CSJUnifiedAdAdapterActivity receives it in
     * onCreate, and close2 empties it.
     */
    public static void CreatExpressContainerDown() {
        if (mExpressContainerDown == null) {
            //实例化容器
            RelativeLayout relativeLayout = new RelativeLayout(activity.getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(relativeLayout, layoutParams);
            //绑定容器
            mExpressContainerDown = new FrameLayout(activity.getApplicationContext());
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The feed container sits at the bottom edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.addView(mExpressContainerDown, layoutParams);
        }
    }

    /**
     * Same construction as the Down container, with the same null guard that onDestroy resets.
     */
    public static void CreatExpressContainerMind() {
        if (mExpressContainerMind == null) {
            //实例化容器
            RelativeLayout relativeLayout = new RelativeLayout(activity.getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(relativeLayout, layoutParams);
            //绑定容器
            mExpressContainerMind = new FrameLayout(activity.getApplicationContext());
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // This container overlaps the same bottom area as mExpressContainerDown, in a separate
            // overlay added after it.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.addView(mExpressContainerMind, layoutParams);
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The arguments are red, green, blue, alpha, depth and stencil sizes: an RGB565 surface
        // with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        //继承父类后这句是必须的，否则不会去调用sdk相关Activity的生命周期
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        // AppLog, SDKWrapper and MobclickAgent are resumed after the framework's resume.
        // onPageStart uses the same page name that onPause closes with onPageEnd.
        super.onResume();
        AppLog.onResume(activity);
        SDKWrapper.getInstance().onResume();
        MobclickAgent.onResume(activity);
        MobclickAgent.onPageStart("AppActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(activity);
        SDKWrapper.getInstance().onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AppActivity");
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver is only reached when onCreate registered the receiver, which is why
        // the null check matches the early return for non-root instances.
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver);
        }
        // The containers and Sigmob's activity are static: drop this activity's, so the next one
        // lays out and keeps its own.
        if (activity == this) {
            mExpressContainerUp = mExpressContainerDown = mExpressContainerMind = null;
            SigmobJiLiActivity.mActivity = null;
        }
    }

    /**
     * This and the following lifecycle overrides pass their arguments straight to SDKWrapper. Some
     * forward before calling super and some after, so keep each one's order when editing it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: returning true stops default handling, and the activity
        // only finishes if the user confirms in the dialog. Any other key falls through to the
        // framework.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setMessage("确定退出系统吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppActivity.this.finish();
                        }
                    })
                    .show();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    //****************************************微信登陆 start**************************************************
    public static IWXAPI iwxapi;

    /**
     * 微信登陆
     */
    public static void WXLoad() {
        Constants.GameLog("请求微信登录");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    /**
     * Wraps the code in a WXCallBack("...") call and evaluates it on the GL thread, where the
     * Cocos2d-x script engine runs.
     */
    public static void WxCodeCallBack(String code) {
        final String jsCallStr0 = String.format("WXCallBack(\"%s\");", code);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Constants.GameLog("微信call cocos");
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr0);
            }
        });
    }
    //****************************************微信登陆 end**************************************************

    /**
     * 激励视频点关闭按钮的回调方法
     */
    public static void VideoClose() {

        switch (idx) {
            case 0:
            {
                final String jsCallStr0 = String.format("cc.xiaobai.cjhbjb.tiao1(\"%s\");", 0);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr0);
                    }
                });
            }
            break;
            case 1: {
                // packageName starts as "" and showAD resets it to "". If setDownloadFinish stored
                // null, this equals call would throw NullPointerException.
                if (packageName.equals("")) {
                    final String jsCallStr1 = String.format("cc.xiaobai.hbfm.tiao1(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
                        }
                    });
                } else {
                    final String jsCallStr1 = String.format("cc.xiaobai.hbfm.tiao1(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
                        }
                    });
                }
            }
            break;
            case 2:  //新人福利
            {
                if (packageName.equals("")) {
                    final String jsCallStr2 = String.format("cc.xiaobai.xinrenfuli.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr2);
                        }
                    });
                } else {
                    final String jsCallStr2 = String.format("cc.xiaobai.xinrenfuli.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr2);
                        }
                    });
                }
            }
            break;
            case 3:  //签到
            {
                final String jsCallStr3 = String.format("cc.xiaobai.qiandao.tiao(\"%s\");", 3);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr3);
                    }
                });
            }
            break;
            case 4:   //每日任务
            {
                final String jsCallStr4 = String.format("cc.xiaobai.meirirenwu.tiao(\"%s\");", 4);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr4);
                    }
                });
            }
            break;
            case 5:   //大转盘
            {
                final String jsCallStr5 = String.format("cc.xiaobai.dazhuanpan.tiao(\"%s\");", 5);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr5);
                    }
                });
            }
            break;
            case 6: {
                final String jsCallStr6 = String.format("cc.xiaobai.cjhb2.tiao(\"%s\");", 6);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr6);
                    }
                });
            }
            break;
            case 7:
                if (packageName.equals("")) {
                    final String jsCallStr7 = String.format("cc.xiaobai.guoguan.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr7);
                        }
                    });
                } else {
                    final String jsCallStr7 = String.format("cc.xiaobai.guoguan.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr7);
                        }
                    });
                }
                break;
            case 8:
                if (packageName.equals("")) {
                    final String jsCallStr8 = String.format("cc.xiaobai.jin.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr8);
                        }
                    });
                } else {
                    final String jsCallStr8 = String.format("cc.xiaobai.jin.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr8);
                        }
                    });
                }
                break;
            case 9:
                if (packageName.equals("")) {
                    final String jsCallStr9 = String.format("cc.xiaobai.mainmenu.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr9);
                        }
                    });
                } else {
                    final String jsCallStr9 = String.format("cc.xiaobai.mainmenu.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr9);
                        }
                    });
                }
                break;
            case 10:
                if (packageName.equals("")) {
                    final String jsCallStr10 = String.format("cc.xiaobai.yindao2.tiao(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr10);
                        }
                    });
                } else {
                    final String jsCallStr10 = String.format("cc.xiaobai.yindao2.tiao(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr10);
                        }
                    });
                }
                break;
            case 11:
                Constants.GameLog(" 安装了吗" + packageName);
                if (packageName.equals("")) {
                    final String jsCallStr11 = String.format("cc.xiaobai.hbfm.tiao4(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr11);
                        }
                    });
                } else {
                    final String jsCallStr11 = String.format("cc.xiaobai.hbfm.tiao4(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr11);
                        }
                    });
                }
                break;
            case 12:
                final String jsCallStr12 = String.format("cc.xiaobai.getHpp.tiao1(\"%s\");", 12);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr12);
                    }
                });
                break;
            case 13:
                final String jsCallStr13 = String.format("cc.xiaobai.getHpp.tiao2(\"%s\");", 13);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr13);
                    }
                });
                break;
            case 14:
                if (packageName.equals("")) {
                    final String jsCallStr14 = String.format("cc.xiaobai.hbfm.tiao8(\"%s\");", 0);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr14);
                        }
                    });
                } else {
                    final String jsCallStr14 = String.format("cc.xiaobai.hbfm.tiao8(\"%s\");", 1);
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr14);
                        }

                    });
                }
                break;
        }
    }


    /**
     * 激励视频关闭2
     */
    public static void VideoClose2(int id) {
        mQuanPingID = id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callJsFunction("全屏");
            }
        });
        switch (mQuanPingID) {
            case 0: {
                final String jsCallStr11 = String.format("cc.xiaobai.Level.huidiao(\"%s\");", 11);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr11);
                    }
                });
            }
            break;
            case 1: {
                final String jsCallStr1 = String.format("cc.xiaobai.grid.tiao(\"%s\");", 1);
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
                    }
                });
            }
            default:
                break;

        }
    }

    /**
     * 激励视频关闭3
     */
    public static void VideoClose3() {
        final String jsCallStr14 = String.format("cc.xiaobai.grid.tiao(\"%s\");", 2);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr14);
            }
        });
    }

    /**
     * 激励视频播放失败
     */
    public static void VideoFailure(int id) {
        final String jsCallStr1 = String.format("cc.xiaobai.shuju.tiao(\"%s\");", 1);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr1);
            }
        });
    }

    public static void callJsFunction(String jsFuncName) {

    }


    /**
     * Removes the feed views but leaves the container attached, so a later feed load can fill it
     * again. The null check covers calls made before onCreate or after onDestroy.
     */
    public static void close2() {
        if (mExpressContainerDown != null) {
            mExpressContainerDown.removeAllViews();
        }
    }

    /**
     * 下载完成得到包名
     *
     * @param pkg 包名
     */
    public static void setDownloadFinish(String pkg) {
        packageName = pkg;
        DownFinishCSJOrKS = true;
        Constants.GameLog("安装了3:" + packageName + " mQuanPingID =" + mQuanPingID);
    }

    /**
     * Reports only when the last VideoClose2 id was 10 and a package name is set. For example,
     * setUserClickDownload() followed by setDownloadFinish("p") with mQuanPingID 10 evaluates
     * ShuanbeiAnZhuangFinish("1"). If the click is reported after the download finishes, the
     * finish flag has been cleared and nothing is sent.
     */
    public static void sendCocos() {
        Constants.GameLog(" 安装了6 packageName ="+packageName);
        if (mQuanPingID != 10 || packageName == "") {
            return;
        }
        boolean status = false;

        // Both flags must be true. MarkingCSJOrKS is set by setUserClickDownload, and that same
        // call clears DownFinishCSJOrKS.
        if (MarkingCSJOrKS && DownFinishCSJOrKS) {
            status = true;
        }

        Constants.GameLog(" 安装了6 状态 =" + status);
        if (status) {
            final String jsCallStr0 = String.format("ShuanbeiAnZhuangFinish(\"%s\");", 1);
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(jsCallStr0);
                }
            });
        }
    }

    /**
     * A one-shot flag that nothing here resets, so ClickOnThevideo reaches the script at most once
     * per process.
     */
    static boolean clickDownApp = false;

    public static void ClickOnThevideo() {
        if (clickDownApp == false) {
            clickDownApp = true;
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    final String str = String.format("ClickOnThevideo(\"%s\");", 1);
                    Cocos2dxJavascriptJavaBridge.evalString(str);
                }
            });
        }
    }

    /**
     * Launches the package recorded by setDownloadFinish through its launch intent, then reports
     * click type 2 through UserWatckClickDown.
     */
    public static void OpenApp() {
        //打开已下载的应用
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(AppActivity.packageName);
        activity.startActivity(intent);
        UserWatckClickDown(2);
    }

    /**
     * 展示激励视频广告
     */
    public static void showAD(String s, int i) {
        packageName = "";
        Constants.Current_Video_Key = s;
        Constants.GameLog("播放激励视频 index = " + i + "  s = " + s);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoManage.PlayJiLiVideo();
            }
        });
        idx = i;
    }

    /**
     * Same one-shot pattern as clickDownApp. ClickOnThevideo1 only logs, on the GL thread, the
     * first time it is called.
     */
    static boolean clickApp = false;

    public static void ClickOnThevideo1() {
        if (clickApp == false) {
            clickApp = true;
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Constants.GameLog("玩家点击下载");
                }
            });
        }
    }

    /**
     * 设置用户GameID
     *
     * @param gameID 用户gameid
     */
    public static void SetUserGameID(String gameID) {
        Constants.GameLog("用户GameID = " + gameID);
        Constants.USER_GAME_ID = gameID;
    }

    /**
     * 点击率回调
     */
    public static void UserWatckClickDown(int typ) {
        Log.i(TAG, "日志：已调用安卓广告點擊率接口 ");
        final String jsCallStr14 = String.format("UserWatckClickDown(\"%s\");", typ + Constants.Current_Video_Key);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr14);
            }
        });
    }

    /**
     * 判断应用是否已经安装
     *
     */
    private static boolean isAPKInstalled(Context context, String pkgName) {
        if (StringUtil.isEmpty(pkgName)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            // A name that is not installed throws, and that is reported as false.
            pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
        } catch (Throwable t) {
            pkgInfo = null;
            return false;
        }
        if (pkgInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * 记录下载的包名并判断是否已安装
     *
     */
    public static void setPackName(String pkgName) {
        boolean result = isAPKInstalled(activity, pkgName);
        DownPackageName = pkgName;
        if (result) {
            Log.i(TAG, "已安装 " + pkgName);
        } else {
            Log.i(TAG, "未安装 " + pkgName);
        }
    }

    /**
     * Passes the given string unchanged into UserTakeAdvTongji("...") on the GL thread.
     */
    public static void ReqGangGaoStatus(String adv) {
        Log.i(TAG, "日志：已调用安卓广告填充率接口 ");
        final String jsCallStr14 = String.format("UserTakeAdvTongji(\"%s\");", adv);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr14);
            }
        });
    }

    //*********业务段**********

    public static void sendylhRewardVideoClick() {
        // Records a named analytics event through MobclickAgent. sendCSJRewardVideoClick below
        // does the same with a different event name.
        MobclickAgent.onEvent(activity, "ylhRewardVideo_click");
    }

    public static void sendCSJRewardVideoClick() {
        MobclickAgent.onEvent(activity, "rewardvideo_click");
    }

    /**
     * 支付上报
     *
     * @param price 价格
     */
    public static void ReportPurchase(int price) {
        Constants.GameLog("支付上报-----------");
        GameReportHelper.onEventPurchase("", "", "", 1, "", "红包", true, price);

    }

    /**
     * 标记用户点击了下载
     */
    public static void setUserClickDownload() {
        MarkingCSJOrKS = true;
        DownFinishCSJOrKS = false;
        ClickOnThevideo1();
        UserWatckClickDown(3);
    }

    private static boolean MarkingCSJOrKS = false;
    private static boolean DownFinishCSJOrKS = false;
    private static boolean MaybeClick = false;

    /**
     * Logs both strings and hands them unchanged to VideoManage.initServerPercentage.
     */
    public static void initServerPercentage(String providers, String placements) {
        Constants.GameLog("adv  = " + providers);
        Constants.GameLog("pid  = " + placements);

        VideoManage.initServerPercentage(providers, placements);
    }

    /**
     * Posted to the UI thread because loadExpressAd fills the bottom container that was given to
     * the feed helper in onCreate.
     */
    public static void showAD2() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                csjXinXiLiuActivty.loadExpressAd();
                csjXinXiLiuActivty.loadExpressAd();
            }
        });
    }


    public static void showAD3() {
    }

    /**
     * The runnable captures index, which works because the parameter is effectively final, and
     * starts CSJInsertActivty's full-screen load with it.
     */
    public static void showAD4(int index) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CSJInsertActivty.loadQuanPingAd(index);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Permission.saveSettingFile("yes", activity);
    }

    /**
     * Re-initialises the SDKs through MyApplication, then always sends BackPermission("1") to the
     * script on the GL thread.
     */
    public static void restartApp() {
        MyApplication.initSDK();
        final int typ = 1;
        Constants.GameLog("发送权限 = " + typ);
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String s = String.format("BackPermission(\"%s\");", typ);
                Cocos2dxJavascriptJavaBridge.evalString(s);
            }
        });

    }

    /**
     * 保存用户同意隐私条款
     */
    public static void WriteinPermission() {
        Constants.GameLog("收到用户同意条款");
        Permission.saveSettingFile("yes", activity);
    }

    /**
     * Maps the stored permission state to 1 or 0. Unlike the other callbacks in this class, it
     * calls evalString directly on the calling thread instead of posting to the GL thread.
     */
    public static void ReqPermission() {
        int typ = Permission.getPermission() ? 1 : 0;
        Constants.GameLog("发送权限 = " + typ);
        final String s = String.format("BackPermission(\"%s\");", typ);
        Cocos2dxJavascriptJavaBridge.evalString(s);
    }


    /**
     * phoneOaid is read when the runnable runs. If the device-ID callback has not fired yet,
     * String.format renders the null value as "null".
     */
    public static void LoadReqOaid() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String s = String.format("CallBackOaid(\"%s\");", phoneOaid);
                Cocos2dxJavascriptJavaBridge.evalString(s);
            }
        });

    }

    /**
     * Each call creates a new UpdateService and starts a download of the given URL with the
     * activity as its context.
     */
    public static void openDownload(String url) {
        Constants.GameLog("更新地址 =" + url);
        UpdateService loadingApp = new UpdateService();
        loadingApp.download(url, activity);
    }




    public static void jilisp(int j) {

    }

    public static void jiazai() {

    }
}

/*
 * Start-up class that initializes the ad and analytics libraries in onCreate. It keeps the
 * Application and its context in static fields for code that has no Context of its own. initSDK
 * relies on the stored Application, so it must run after onCreate; it starts WindAds again,
 * switches page collection to manual and starts AppLog with the channel from Umeng.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.csj.TTAdManagerHolder;
import org.cocos2dx.javascript.tools.Umeng;
import org.cocos2dx.javascript.tools.tools;

public class MyApplication extends Application {

    private static final String TAG = "MyApplication" ;

    private static  Application application;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK init, because initSDK and the later calls read this static
        // field.
        application = this;
        Log.i(TAG, "");

        tools.getAndroidMsg(application) ;

        //穿山甲
        TTAdManagerHolder.init(application);

        //广点通
        GDTAdSdk.init(application, Constants.GDT_ID_APP);

        //快手
        KsAdSDK.init(application, new SdkConfig.Builder()
                .appId(Constants.KS_ID_APP)
                .appName("")
                .showNotification(true)
                .debug(false)
                .build());

        // Stays null until this line runs, so getAppContext returns null before onCreate.
        context = getApplicationContext();

        WindAds ads = WindAds.sharedAds();
        ads.startWithOptions(application,new WindAdOptions(Constants.SIGOMB_ID_APP,Constants.SIGOMB_ID_KEY,false));

        Log.i(TAG, "UMConfigure - 初始化");
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Set to AUTO here; a later initSDK call replaces it with MANUAL.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }



    public static void initSDK()
    {


        WindAds ads = WindAds.sharedAds();
        ads.startWithOptions(application,new WindAdOptions(Constants.SIGOMB_ID_APP,Constants.SIGOMB_ID_KEY,false));

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        //激活头条sdk
        String channel = Umeng.getChannel(application) ;
        tools.getAndroidMsg(application) ;
        // The channel read from Umeng is passed to AppLog with the app id.
        InitConfig config = new InitConfig(Constants.JLJC_ID_APP, channel);
        config.setEnablePlay(true);
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(application, config);
    }
    public static Context getAppContext() {
        return context;
    }
}

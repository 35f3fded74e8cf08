/*
 * Drives AppActivity under Robolectric the way the game's scripts would, calling its static entry
 * points. Results are read from log tags: the script bridge's tag for calls into the game, plus
 * GameLog and the tags the ad, analytics and WeChat SDK classes write. Before each test, start
 * resets the static state AppActivity and Constants keep and builds a fresh activity. Helpers read
 * and write private fields by reflection, load ads through initServerPercentage, and simulate a
 * tap by calling the click method on a loaded ad's listener. The tests cover startup, reward ads
 * from four providers, fallbacks, clicks, feed and full-screen ads, install tracking, WeChat
 * login, consent, OAID, purchases, update download and the back key.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.csj.CSJInsertActivty;
import org.cocos2dx.javascript.csj.CSJJiliActivty;
import org.cocos2dx.javascript.gdt.GDTJiLiActivty;
import org.cocos2dx.javascript.ks.KSJiLiActivty;
import org.cocos2dx.javascript.sigomb.SigmobJiLiActivity;
import org.cocos2dx.javascript.tools.BootReceiver;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of AppActivity as the game's scripts call them; what reaches the scripts is read from
 * the bridge's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Rebuilt in start for each test; some tests use it to pause, stop and destroy the activity.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /**
     * Without these resets, containers, flags and keys left by one test would change what the next
     * one sees.
     */
    @Before
    public void start() throws Exception {
        // Android starts each run in a new process; here the classes stay loaded between tests.
        for (String name : new String[]{"mExpressContainerUp", "mExpressContainerDown", "mExpressContainerMind"}) {
            set(AppActivity.class, name, null);
        }
        set(AppActivity.class, "mQuanPingID", -1);
        set(AppActivity.class, "packageName", "");
        set(AppActivity.class, "MarkingCSJOrKS", false);
        set(AppActivity.class, "DownFinishCSJOrKS", false);
        AppActivity.clickApp = false;
        AppActivity.clickDownApp = false;
        Constants.Current_Video_Key = "";
        Constants.USER_GAME_ID = "";
        // setup runs create, start, resume and visible, so each test begins with the SDKs
        // initialised and onResume already logged.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Accepts a Class for a static field or an object for an instance field. getDeclaredField
     * finds only fields declared on that exact class, not inherited ones.
     */
    private static void set(Object owner, String name, Object value) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }

    /**
     * Uses the same lookup as set and returns the value; it serves both static fields and fields
     * of an ad object.
     */
    private static Object get(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    private static void load(String adv, String pid) {
        // The script bridge hands over new strings, never the interned literals VideoManage holds.
        AppActivity.initServerPercentage(new String(adv), pid);
        // Runs any tasks the load left on the main looper before the caller reads the log.
        idle();
    }

    /** Plays the loaded ad, then the user taps it: the stand-in SDK calls its listener's click. */
    private static void showAndClick(Class<?> owner, String adField, String click) throws Exception {
        // The ad object is read before showAD, so its listener can still be reached after the
        // play.
        Object ad = get(owner, adField);
        AppActivity.showAD("k", 0);
        Object listener = get(ad, "listener");
        // Each public method with the given name is invoked, with null for every parameter.
        for (Method m : listener.getClass().getMethods()) {
            if (m.getName().equals(click)) {
                m.setAccessible(true);
                m.invoke(listener, new Object[m.getParameterCount()]);
            }
        }
        idle();
    }

    /**
     * Runs every task queued on the main looper, so posted UI work has happened before a check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls idle first so log lines from posted tasks are included, and returns only the message
     * text of the entries under the tag.
     */
    private static List<String> log(String tag) {
        idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Each entry under the bridge tag is one string evaluated in the game's scripts.
     */
    private static List<String> scripts() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Builds the key that a play appends to the initial "k". key("CSJ", A, "c1") is "k|CSJ|A|c1",
     * the same as Constants.VideoKeyPingJie.
     */
    private static String key(String adv, String appId, String pid) {
        return "k|" + adv + "|" + appId + "|" + pid;
    }

    @Test
    public void startBringsUpApplicationActivityAndSdks() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Each SDK's initialisation shows up as a log line under that SDK's own tag.
        assertTrue(log("GDTAdSdk").contains("init " + Constants.GDT_ID_APP));
        assertTrue(log("KsAdSDK").contains("init " + Constants.KS_ID_APP));
        assertTrue(log("WindAds").contains("startWithOptions " + Constants.SIGOMB_ID_APP));
        assertTrue(log("UMConfigure").contains("init org.cocos2dx.javascript deviceType 1"));
        assertTrue(log("GameLog").contains("穿山甲 初始化"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The GL surface view is child 0, three more views follow, and child 3 wraps a
        // FrameLayout.
        assertEquals(4, content.getChildCount());
        assertTrue(((ViewGroup) content.getChildAt(3)).getChildAt(0) instanceof FrameLayout);
        assertTrue(SDKWrapper.getInstance().mGLSurfaceView == content.getChildAt(0));
        assertTrue(SDKWrapper.getInstance().mContext == activity);
        assertNotNull(AppActivity.iwxapi);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.getBroadcastReceiver() instanceof BootReceiver));
        // Both runtime permissions are requested at start, since none are granted in a fresh test
        // app.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertTrue(log("MobclickAgent").contains("onPageStart AppActivity"));
        assertTrue(log("AppLog").contains("onResume AppActivity"));

        // Pausing must end the page in both analytics logs.
        controller.pause();
        assertTrue(log("MobclickAgent").contains("onPageEnd AppActivity"));
        assertTrue(log("AppLog").contains("onPause AppActivity"));

        // Exit and launch again in the same process: the new activity lays out its own containers.
        controller.stop().destroy();
        AppActivity again = Robolectric.buildActivity(AppActivity.class).setup().get();
        // A second launch in the same process must also give four content children.
        assertEquals(4, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());
    }

    /**
     * Each provider is loaded with one slot and must report fill status 1. showAD must then pick
     * that provider, send the play key with prefix 1, and call tiao1 with 0.
     */
    @Test
    public void rewardedVideoPlaysFromEachProvider() {
        String[][] providers = {
                {"CSJ", Constants.CSJ_ID_APP, "c1"},
                {"YLH", Constants.YKY_ID_APP, "g1"},
                {"KS", Constants.KS_ID_APP, "7"},
                {"SB", Constants.SIGOMB_ID_APP, "s1"}};
        for (String[] p : providers) {
            load(p[0], p[2]);
            assertTrue(scripts().contains("UserTakeAdvTongji(\"" + p[0] + "|" + p[1] + "|" + p[2] + "|1\");"));
            // Clearing the log between providers limits each check to the current provider's
            // lines.
            ShadowLog.clear();
            AppActivity.showAD("k", 0);
            assertEquals(p[0], VideoManage.CurrentVideoName);
            assertTrue(scripts().contains("UserWatckClickDown(\"1" + key(p[0], p[1], p[2]) + "\");"));
            assertTrue(scripts().contains("cc.xiaobai.cjhbjb.tiao1(\"0\");"));
        }
    }

    @Test
    public void emptySlotFallsBackAndNoAdReportsFailure() throws Exception {
        // The empty first slot in "|g1" makes CSJ fail at once with status 2 and an empty slot
        // field; YLH then loads g1 with status 1. The order of the two lines shows the providers
        // are tried in list order.
        AppActivity.initServerPercentage("CSJ|YLH", "|g1");
        List<String> sent = scripts();
        assertEquals("UserTakeAdvTongji(\"CSJ|" + Constants.CSJ_ID_APP + "||2\");", sent.get(0));
        assertEquals("UserTakeAdvTongji(\"YLH|" + Constants.YKY_ID_APP + "|g1|1\");", sent.get(1));

        ShadowLog.clear();
        load("CSJ", "");
        // With only CSJ and an empty slot there is nothing to play: the game gets shuju.tiao with
        // 1 and no tiao1.
        AppActivity.showAD("k", 0);
        assertTrue(scripts().contains("UserTakeAdvTongji(\"CSJ|" + Constants.CSJ_ID_APP + "||2\");"));
        assertTrue(scripts().contains("cc.xiaobai.shuju.tiao(\"1\");"));
        assertFalse(scripts().contains("cc.xiaobai.cjhbjb.tiao1(\"0\");"));

        // The game sets the list again while a later provider's ad is ready: that ad plays.
        load("CSJ|YLH", "|g1");
        AppActivity.initServerPercentage("CSJ|YLH", "c1|g1");
        AppActivity.showAD("k", 0);
        assertTrue(scripts().contains("UserWatckClickDown(\"1" + key("YLH", Constants.YKY_ID_APP, "g1") + "\");"));

        // A Kuaishou ad that is no longer enabled counts as not loaded.
        ShadowLog.clear();
        load("KS", "7");
        set(get(KSJiLiActivty.class, "mRewardVideoAd"), "enabled", false);
        AppActivity.showAD("k", 0);
        assertTrue(scripts().contains("cc.xiaobai.shuju.tiao(\"1\");"));
    }

    @Test
    public void adClickRecordsEventsAndReportsDownloadClick() throws Exception {
        // Each row holds the provider, its app ID, the slot, the ad class, that class's loaded-ad
        // field, and the listener method that counts as a click.
        Object[][] providers = {
                {"YLH", Constants.YKY_ID_APP, "g1", GDTJiLiActivty.class, "mRewardVideoAD", "onADClick"},
                {"CSJ", Constants.CSJ_ID_APP, "c1", CSJJiliActivty.class, "mttRewardVideoAd", "onAdVideoBarClick"},
                {"KS", Constants.KS_ID_APP, "7", KSJiLiActivty.class, "mRewardVideoAd", "onAdClicked"},
                {"SB", Constants.SIGOMB_ID_APP, "s1", SigmobJiLiActivity.class, "windRewardedVideoAd", "onVideoAdClicked"}};
        for (Object[] p : providers) {
            load((String) p[0], (String) p[2]);
            // Reset so the click key holds only this provider's play fields, not those of earlier
            // rows.
            Constants.Current_Video_Key = "";
            showAndClick((Class<?>) p[3], (String) p[4], (String) p[5]);
            // Prefix 3 marks a click, as prefix 1 marks a play.
            assertTrue(scripts().contains("UserWatckClickDown(\"3" + key((String) p[0], (String) p[1], (String) p[2]) + "\");"));
        }
        assertTrue(log("MobclickAgent").contains("onEvent ylhRewardVideo_click"));
        // The click path logs that the ad app is not installed, because no package has been added
        // in this test.
        assertTrue(log("AppActivity").contains("未安装 "));
        assertTrue(log("MobclickAgent").contains("onEvent rewardvideo_click"));
        assertEquals(1, Collections.frequency(log("GameLog"), "玩家点击下载"));
    }

    @Test
    public void feedAdShowsOnceInBottomContainerAndCloses() throws Exception {
        // The bottom container is read from AppActivity's static field. showAD2 fills it with one
        // view once the looper runs, and close2 empties it.
        FrameLayout bottom = (FrameLayout) get(AppActivity.class, "mExpressContainerDown");
        AppActivity.showAD2();
        idle();
        assertEquals(1, bottom.getChildCount());
        AppActivity.close2();
        assertEquals(0, bottom.getChildCount());
    }

    @Test
    public void fullScreenVideoClosesToItsCallbackAndClickIsSentOnce() throws Exception {
        // showAD4(0) sends Level.huidiao with 11 and shows the CSJ full-screen ad. Two bar clicks
        // must still give a single ClickOnThevideo call.
        AppActivity.showAD4(0);
        assertTrue(scripts().contains("cc.xiaobai.Level.huidiao(\"11\");"));
        Object listener = get(get(CSJInsertActivty.class, "mttFullVideoAd"), "listener");
        Method click = listener.getClass().getMethod("onAdVideoBarClick");
        click.setAccessible(true);
        click.invoke(listener);
        click.invoke(listener);
        assertEquals(1, Collections.frequency(scripts(), "ClickOnThevideo(\"1\");"));

        // Index 1 sends grid.tiao with 1 when shown, and with 2 when VideoClose3 runs.
        AppActivity.showAD4(1);
        assertTrue(scripts().contains("cc.xiaobai.grid.tiao(\"1\");"));
        AppActivity.VideoClose3();
        assertTrue(scripts().contains("cc.xiaobai.grid.tiao(\"2\");"));
    }

    /**
     * Sends the broadcast the system sends after an install, which the BootReceiver registered by
     * AppActivity handles.
     */
    private void packageAdded(String pkg) {
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }

    @Test
    public void installedPackageIsTrackedAndOpened() throws Exception {
        // The install is reported only after showAD4(10) and a reward-ad click. The added package
        // is then opened through its launcher activity, and the open is sent with prefix 2.
        AppActivity.showAD4(10);
        load("YLH", "g1");
        showAndClick(GDTJiLiActivty.class, "mRewardVideoAD", "onADClick");
        packageAdded("com.example.ad");
        assertTrue(scripts().contains("ShuanbeiAnZhuangFinish(\"1\");"));

        ComponentName main = new ComponentName("com.example.ad", "com.example.ad.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launcher activity for the package so OpenApp has one to start.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
        AppActivity.OpenApp();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(scripts().contains("UserWatckClickDown(\"2" + key("YLH", Constants.YKY_ID_APP, "g1") + "\");"));

        // setPackName logs whether the named package is installed; here it is.
        AppActivity.setPackName("com.example.ad");
        assertTrue(log("AppActivity").contains("已安装 com.example.ad"));
    }

    @Test
    public void closeSendsOneOnlyWhenDownloadFinishedDuringVideo() {
        // A package added after a load makes the next showAD with index 1 send hbfm.tiao1 with 1.
        // A second show with no new install sends 0.
        load("YLH", "g1");
        packageAdded("com.example.ad");
        AppActivity.showAD("k", 1);
        assertTrue(scripts().contains("cc.xiaobai.hbfm.tiao1(\"1\");"));

        ShadowLog.clear();
        AppActivity.showAD("k", 1);
        assertTrue(scripts().contains("cc.xiaobai.hbfm.tiao1(\"0\");"));
    }

    @Test
    public void installReportNeedsDownloadClickAndFullScreenTen() throws Exception {
        AppActivity.showAD4(10);
        packageAdded("com.example.ad");
        assertFalse(scripts().contains("ShuanbeiAnZhuangFinish(\"1\");"));

        load("YLH", "g1");
        showAndClick(GDTJiLiActivty.class, "mRewardVideoAD", "onADClick");
        AppActivity.showAD4(1);
        idle();
        packageAdded("com.example.ad");
        assertFalse(scripts().contains("ShuanbeiAnZhuangFinish(\"1\");"));
    }

    @Test
    public void weChatLoginSendsAuthRequestAndCodeComesBack() {
        // WXLoad logs the request, and WxCodeCallBack passes the code to the game unchanged.
        AppActivity.WXLoad();
        assertTrue(log("GameLog").contains("请求微信登录"));
        // The WeChat SDK's own answer when WeChat is not installed.
        assertTrue(log("MicroMsg.SDK.WXApiImplV10").contains("sendReq failed for wechat app signature check failed"));
        AppActivity.WxCodeCallBack("code42");
        assertTrue(scripts().contains("WXCallBack(\"code42\");"));
    }

    @Test
    public void consentIsReportedOnlyAfterItIsSaved() {
        // ReqPermission answers 0 before consent is saved and 1 after WriteinPermission.
        // restartApp then sets manual page collection, initialises AppLog with the Umeng channel,
        // and sends BackPermission with 1 exactly once.
        AppActivity.ReqPermission();
        assertEquals(Collections.singletonList("BackPermission(\"0\");"), scripts());
        AppActivity.WriteinPermission();
        AppActivity.ReqPermission();
        assertTrue(scripts().contains("BackPermission(\"1\");"));

        ShadowLog.clear();
        AppActivity.restartApp();
        assertTrue(log("MobclickAgent").contains("pageCollectionMode MANUAL"));
        assertTrue(log("AppLog").contains("init " + Constants.JLJC_ID_APP + " channel Umeng"));
        assertEquals(Collections.singletonList("BackPermission(\"1\");"), scripts());
    }

    @Test
    public void permissionResultSavesConsent() {
        // Any result for request code 100, even one with no permissions, saves consent.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        AppActivity.ReqPermission();
        assertEquals(Collections.singletonList("BackPermission(\"1\");"), scripts());
    }

    @Test
    public void oaidFromStartReachesScript() {
        // The OAID logged at start is the text between "OAID: " and "-->"; LoadReqOaid must send
        // exactly that value to the game.
        String line = log("GameLog").stream().filter(l -> l.startsWith("OAID: ")).findFirst().get();
        String oaid = line.substring("OAID: ".length(), line.indexOf("-->"));
        AppActivity.LoadReqOaid();
        assertEquals(Collections.singletonList("CallBackOaid(\"" + oaid + "\");"), scripts());
    }

    @Test
    public void gameIdLeadsEveryRewardUserId() {
        AppActivity.SetUserGameID("u9");
        // The slots "||0|s1" give four reward requests, one per provider, two of them with empty
        // slots. Each logged user ID must still start with the game ID.
        AppActivity.initServerPercentage("CSJ|YLH|KS|SB", "||0|s1");
        List<String> ids = new ArrayList<>();
        for (String line : log("GameLog")) {
            if (line.startsWith("userID = ")) {
                ids.add(line);
            }
        }
        assertEquals(4, ids.size());
        for (String id : ids) {
            assertTrue(id, id.startsWith("userID = u9|"));
        }
    }

    @Test
    public void purchaseIsReportedToAppLog() {
        // The amount passed in appears unchanged in the AppLog purchase line.
        AppActivity.ReportPurchase(6);
        assertTrue(log("AppLog").contains("purchase 6 红包 success true"));
    }

    @Test
    public void downloadStartsInstallerThroughFileProvider() throws Exception {
        // Port 0 lets the system choose a free port for a local server that serves a three-byte
        // body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            byte[] body = "apk".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            shadowOf(activity).clearNextStartedActivities();
            AppActivity.openDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
            Intent started = null;
            // The download runs on its own thread. The test therefore polls up to 200 times at 25
            // ms, about 5 seconds, running the looper each time so the posted install can start.
            for (int i = 0; i < 200 && started == null; i++) {
                Thread.sleep(25);
                idle();
                started = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(started);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("application/vnd.android.package-archive", started.getType());
            // The saved file appears under the provider's download path.
            assertEquals("content://org.cocos2dx.javascript.fileprovider/download/game.apk",
                    started.getData().toString());
            assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backKeyAsksBeforeExit() {
        // Back is consumed and opens a confirm dialog. The negative button dismisses it and keeps
        // the activity; the positive button finishes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出系统吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}

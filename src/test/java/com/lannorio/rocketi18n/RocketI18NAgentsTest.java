/*
 * Exercises each RocketI18N agent built at startup by calling it as the game would. Each test
 * asserts what comes back through callbacks or what lands in the service objects reachable through
 * Rocket.getInstance. Before each test a GameActivity is set up and the main looper drained, so
 * agents that post work find the activity ready. Callbacks push lines into got through add, and
 * most tests compare got.toString() with one expected list, which checks both the values and the
 * order of the callbacks.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.ttgame.module.crash.api.CrashServiceStandIn;
import com.bytedance.ttgame.module.crash.api.ICrashService;
import com.bytedance.ttgame.module.gameprotect.api.ISecureService;
import com.bytedance.ttgame.module.gameprotect.api.SecureServiceStandIn;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.ITanwanService;
import com.bytedance.ttgame.rocketapi.account.TanwanServiceStandIn;
import com.evrivel.ue4.GameActivity;
import com.lannorio.achievement.AchievementAgent;
import com.lannorio.achievement.AchievementsActionListener;
import com.lannorio.agegate.AgeGateAgent;
import com.lannorio.channel.ChannelAgent;
import com.lannorio.analytics.AnalyticsAgent;
import com.lannorio.appsflyer.AppsFlyerAgent;
import com.lannorio.cloudgame.CloudGameAgent;
import com.lannorio.cookie.CookieAgent;
import com.lannorio.crash.CrashAgent;
import com.lannorio.crash.IScriptCallback;
import com.lannorio.debugsetting.DebugSettingAgent;
import com.lannorio.deviceinfo.DeviceInfoAgent;
import com.lannorio.floatwindow.FloatWindowAgent;
import com.lannorio.gameprotect.GameProtectAgent;
import com.lannorio.gameserverlist.ServerListAgent;
import com.lannorio.gift.GiftAgent;
import com.lannorio.gilt.GILTAgent;
import com.lannorio.gna.GNAAgent;
import com.lannorio.notice.NoticeAgent;
import com.lannorio.rate.RateAgent;
import com.lannorio.realname.RealNameAgent;
import com.lannorio.scanqrcode.ScanQRCodeAgent;
import com.lannorio.tanwan.TanwanAgent;
import com.lannorio.upgrade.UpgradeAgent;
import com.lannorio.userprotocol.UserProtocolAgent;
import com.lannorio.webview.WebviewAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One test for each RocketI18N agent, each through the agent the start creates from config,
 * with listeners that record what reaches the game as "a|b".
 */
@RunWith(RobolectricTestRunner.class)
public class RocketI18NAgentsTest {
    /**
     * A plain ArrayList, because every callback here is expected on the test thread, either
     * directly or through idle().
     */
    final List<String> got = new ArrayList<>();
    Activity activity;

    /**
     * Joins the parts with '|' and no leading separator; for example, add(true, 5) records
     * "true|5" and add() records an empty line.
     */
    void add(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(line.length() == 0 ? "" : "|").append(part);
        }
        got.add(line.toString());
    }

    /**
     * Runs every task queued on the main looper, which is how posted callbacks and broadcasts
     * reach the listeners.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void start() {
        // Kept for tests that inspect started intents, system services or the window manager.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
    }

    @Test
    public void analytics() throws Exception {
        AnalyticsAgent agent = AnalyticsAgent.getInstance();
        assertTrue(agent instanceof RocketI18NAnalyticsAgent);
        agent.reportEvent("{\"event\":\"login\",\"params\":{\"lv\":3}}");
        // Only the newest event is read, so events recorded earlier during startup do not matter.
        String[] last = Rocket.getInstance().getEvents().get(Rocket.getInstance().getEvents().size() - 1);
        assertEquals("login", last[0]);
        // The event's second string holds the params JSON, from which lv must parse as 3.
        assertEquals(3, new JSONObject(last[1]).getInt("lv"));
        agent.isEmulator((ok, emulator, type) -> add(ok));
        // A forward range of 1000 to 2000 must succeed with a positive id, while the reversed
        // range must fail.
        agent.uploadLog(1000, 2000, "f", (ok, id) -> add(ok, id > 0));
        agent.uploadLog(2000, 1000, "f", (ok, id) -> add(ok));
        assertEquals("[true, true|true, false]", got.toString());
    }

    @Test
    public void crash() throws Exception {
        CrashAgent.getInstance().postException("title", "reason", "stack");
        CrashServiceStandIn service = (CrashServiceStandIn) Rocket.getInstance().getComponent(ICrashService.class);
        String[] report = service.reports.get(service.reports.size() - 1);
        // Reports are stored as reason, title, stack, which is why the expected string reorders
        // the arguments.
        assertEquals("reason|title|stack", report[0] + "|" + report[1] + "|" + report[2]);
        CrashAgent.getInstance().setScriptStackCallback(new IScriptCallback() {
            public String getCrashStack() { return "main.lua:3"; }
            public String getCrashReason() { return "nil value"; }
            public String getCrashName() { return "LuaError"; }
        });
        // Calling the default uncaught handler directly simulates a crash; with a script callback
        // set, the report must take that callback's reason, name and stack.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException());
        report = service.reports.get(service.reports.size() - 1);
        assertEquals("nil value|LuaError|main.lua:3", report[0] + "|" + report[1] + "|" + report[2]);
        CrashAgent.getInstance().addTags("{\"level\":3}");
        // Text that is not JSON is ignored without throwing, and the earlier level tag remains,
        // stored as the string "3".
        CrashAgent.getInstance().addTags("not json");
        assertEquals("3", service.tags.get("level"));
        File log = File.createTempFile("crash", ".log");
        new FileWriter(log).append("x").close();
        // Expected result codes: 0 for an existing file with JSON params, -2 for a missing file,
        // and -1 for params that are not JSON.
        CrashAgent.getInstance().uploadFileAtPath("log", "crash", "{\"n\":1}", log.getPath(), code -> add(code));
        CrashAgent.getInstance().uploadFileAtPath("log", "crash", "{}", log.getPath() + ".none", code -> add(code));
        CrashAgent.getInstance().uploadFileAtPath("log", "crash", "not json", log.getPath(), code -> add(code));
        assertEquals("[0, -2, -1]", got.toString());
    }

    @Test
    public void achievements() {
        AchievementsActionListener listener = new AchievementsActionListener() {
            public void onUnlockAchievementCallback(boolean ok, String msg) { add("unlock", ok); }
            public void onUpdateAchievementProgressCallback(boolean ok, String msg) { add("step", ok, msg); }
            public void onShowAchievementsCallback(boolean ok, String msg) { add("show", ok); }
        };
        AchievementAgent agent = AchievementAgent.getInstance();
        // A progress step of 30 must succeed with the message "success", and an empty id must fail
        // the unlock.
        agent.increaseAchievementProgress("collect_steps", 30, listener);
        agent.unlockAchievement("first_unlock", listener);
        agent.unlockAchievement("", listener);
        agent.showAchievements(listener);
        // Draining the looper lets any posted callback arrive before the order of all four is
        // checked.
        idle();
        assertEquals("[step|true|success, unlock|true, unlock|false, show|true]", got.toString());
        // Showing achievements must start an activity for result with this action.
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void ageGate() {
        AgeGateAgent agent = AgeGateAgent.getInstance();
        // The status is forced to false first, so both judgeAgeGate and the default UI report "not
        // allowed"; it is set back to true at the end.
        agent.modifyAgeGateStatus(false);
        assertFalse(agent.queryAgeGateStatus());
        agent.judgeAgeGate((ok, json) -> add(ok, json.contains("\"isAllowed\":false")));
        agent.ageGateDefaultUI(allowed -> add(allowed));
        agent.modifyAgeGateStatus(true);
        assertEquals("[true|true, false]", got.toString());
    }

    @Test
    public void appsFlyer() {
        AppsFlyerAgent agent = AppsFlyerAgent.getInstance();
        agent.setAFDeeplinkListener(null);
        // the conversion result came at application start and was held for the first listener
        agent.setAFAttributionListener((ok, json) -> add(ok, json));
        // A launch intent carrying a campaign parameter. The deep link listener is set only after
        // setup, so the link has to be held until a listener appears.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("p6gameos://open?campaign=spring"));
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, link).setup();
        // The regex pulls the campaign value out of the delivered JSON; for example,
        // "campaign":"spring" yields spring.
        agent.setAFDeeplinkListener(json -> add(json.replaceAll(".*\"campaign\":\"(\\w+)\".*", "$1")));
        // a link that arrives while the game runs is handed over once, when the activity resumes
        game.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("p6gameos://open?campaign=warm")));
        // Pausing and resuming is what delivers the link from the new intent.
        game.pause().resume();
        assertEquals("[true|{\"af_status\":\"Organic\"}, spring, warm]", got.toString());
        assertFalse(agent.getAppsFlyerUID().isEmpty());
    }

    @Test
    public void cloudGame() {
        // Logs in as a guest first. The lookup must then succeed with JSON that contains this
        // device id, and fail for any other id.
        ChannelAgent.getInstance().guestLogin("");
        String deviceId = DeviceInfoAgent.getInstance().getDeviceID();
        CloudGameAgent.getInstance().getLatestUserInfoForCloudGame(deviceId, (ok, json) -> add(ok, json.contains(deviceId)));
        CloudGameAgent.getInstance().getLatestUserInfoForCloudGame("other", (ok, json) -> add(ok));
        assertEquals("[true|true, false]", got.toString());
    }

    @Test
    public void cookie() {
        // Each call reports the status in effect after it, so the query in between shows the
        // preceding change.
        CookieAgent.getInstance().modifyCookieStatus(true, (status, json) -> add(status, json));
        CookieAgent.getInstance().queryCookieSetting((status, json) -> add(status));
        CookieAgent.getInstance().modifyCookieStatus(false, (status, json) -> add(status));
        assertEquals("[true|{\"status\":true}, true, false]", got.toString());
    }

    @Test
    public void debugSettings() {
        DebugSettingAgent agent = DebugSettingAgent.getInstance();
        agent.setDebug(true);
        agent.setSandboxEnable(true);
        // Idling lets the posted toast appear before its text is checked.
        idle();
        assertTrue(agent.isDebugEnable());
        assertTrue(agent.isSandboxEnable());
        assertEquals("请重启客户端!", ShadowToast.getTextOfLatestToast());
        // Both switches are turned off again after the checks.
        agent.setDebug(false);
        agent.setSandboxEnable(false);
        idle();
    }

    @Test
    public void deviceInfo() {
        DeviceInfoAgent agent = DeviceInfoAgent.getInstance();
        // The agent must return the same device id that Rocket gives for the activity.
        assertEquals(Rocket.getInstance().getDeviceID(activity), agent.getDeviceID());
        assertTrue(agent.getGSDKConfigJsonString().contains("\"enable_floating_window\": true"));
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        // The headset was marked as wired-on through AudioManager just before, so this check must
        // report true.
        agent.isHeadsetPlugged(plugged -> add(plugged));
        agent.registerDeviceStatusListener(DeviceInfoAgent.HEADPHONE, (type, state, msg) -> add(type, state));
        // An unplug broadcast (state 0) must reach the listener, recorded as 1|false. After
        // unregistering, the plug broadcast with state 1 must reach nobody.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle();
        agent.unRegisterDeviceStatusListener(DeviceInfoAgent.HEADPHONE);
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        idle();
        assertEquals("[true, 1|false]", got.toString());
    }

    @Test
    public void floatingWindowShownOverGameActivityAndRemoved() {
        FloatWindowAgent agent = FloatWindowAgent.getInstance();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        // Counts the existing windows, so the assertions measure only what this test adds.
        int before = windows.getViews().size();
        assertTrue(agent.isSupportFloatingWindow());
        // Of these three calls, only one window may result, and it must be the one that is 120
        // wide.
        agent.show18PlusFloatingWindow("not json");
        agent.show18PlusFloatingWindow("{\"width\":120,\"height\":60,\"x\":5}");
        agent.show18PlusFloatingWindow("");
        idle();
        assertEquals(before + 1, windows.getViews().size());
        assertEquals(120, windows.getViews().get(before).getLayoutParams().width);
        assertTrue(windows.getViews().get(before).findViewById(R.id.age_level_floating_imageview) != null);
        // Hiding must remove that window and bring the count back.
        agent.hide18PlusFloatingWindow();
        idle();
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void gameProtect() {
        // Both calls must reach the secure service, which records login type, open id, role id and
        // priority.
        GameProtectAgent.getInstance().setUserInfoForSecure(2, "open-1", "role-1");
        GameProtectAgent.getInstance().setPriority(3);
        SecureServiceStandIn service = (SecureServiceStandIn) Rocket.getInstance().getComponent(ISecureService.class);
        assertEquals("2|open-1|role-1|3", service.loginType + "|" + service.openId + "|" + service.roleId + "|" + service.priority);
    }

    @Test
    public void gna() {
        GNAAgent agent = GNAAgent.getInstance();
        agent.init();
        // The callback must report code 0 in the error JSON and echo the uid in the info JSON once
        // the looper has run.
        agent.netDiagnosisStart(5, "u1", 1, 2, 0, (error, info) -> add(error.contains("\"code\":0"), info.contains("\"uid\":\"u1\"")));
        idle();
        agent.initMpaService((ok, msg) -> add("init", ok));
        agent.mpaStart("u1");
        // A JSON array of two addresses is passed, and the first one must be returned as chosen.
        agent.mpaSetAccAddress("[\"acc-a.example\",\"acc-b.example\"]", "u1", (ok, addr, msg) -> add(ok, addr));
        agent.mpaStop("acc-a.example", (ok, msg) -> add("stop", ok));
        // Stopping the same address a second time must fail.
        agent.mpaStop("acc-a.example", (ok, msg) -> add("stop", ok));
        assertEquals("[true|true, init|true, true|acc-a.example, stop|true, stop|false]", got.toString());
    }

    @Test
    public void notice() {
        NoticeAgent.getInstance().fetchNotice("{\"lang\":\"en\"}", (ok, json) -> add(ok, json));
        NoticeAgent.getInstance().fetchNotice("", (ok, json) -> add(ok, json));
        NoticeAgent.getInstance().fetchNotice("not json", (ok, json) -> add(ok, json));
        // Valid JSON is echoed back as params with an empty notices array; an empty or invalid
        // argument fails with empty text.
        assertEquals("[true|{\"params\":{\"lang\":\"en\"},\"notices\":[]}, false|, false|]", got.toString());
    }

    @Test
    public void realName() {
        RealNameAgent agent = RealNameAgent.getInstance();
        agent.setGlobalVerifyListener((ok, json) -> add("verify", ok));
        // Verification completes only when the looper runs. So the synchronous hasVerified still
        // sees false and {}, while the reqRealNameInfo result comes after the verify result.
        agent.realNameVerify();
        agent.hasVerified((ok, json) -> add(ok, json));
        agent.reqRealNameInfo((ok, json) -> add(ok, json));
        idle();
        assertEquals("[false|{}, verify|true, true|{\"verified\":true}]", got.toString());
    }

    @Test
    public void qrCode() {
        // The game is launched from a scanned-link intent, and scanQRCode must then return that
        // same link.
        Intent scanned = new Intent(Intent.ACTION_VIEW, Uri.parse("https://p6gameos.elderex.com/qr?t=1"));
        Robolectric.buildActivity(GameActivity.class, scanned).setup();
        ScanQRCodeAgent.getInstance().scanQRCode((ok, text) -> add(ok, text));
        ChannelAgent.getInstance().guestLogin("");
        // Changes the process default locale before the auth login, which must still report status
        // 1.
        Locale.setDefault(new Locale("fa"));
        ScanQRCodeAgent.getInstance().ScanAuthLogin((ok, json) -> add(ok, json));
        assertEquals("[true|https://p6gameos.elderex.com/qr?t=1, true|{\"status\":1}]", got.toString());
    }

    @Test
    public void tanwan() {
        TanwanAgent.getInstance().eventTrackForTanwan("purchase", "{\"amount\":3}");
        // Values arrive as strings; roleLevel is not supplied and is expected as -1.
        TanwanAgent.getInstance().gameStarted("{\"serverId\":\"7\",\"roleId\":\"r7\",\"moneyNum\":\"12\"}");
        idle();
        List<Map<String, Object>> events =
                ((TanwanServiceStandIn) Rocket.getInstance().getComponent(ITanwanService.class)).events;
        // The two newest events, in call order: the tracked purchase, then the game entry.
        Map<String, Object> track = events.get(events.size() - 2);
        Map<String, Object> game = events.get(events.size() - 1);
        assertEquals("purchase|3", track.get("event") + "|" + track.get("amount"));
        assertEquals("game_enter|7|r7|-1|12", game.get("event") + "|" + game.get("serverId") + "|"
                + game.get("roleId") + "|" + game.get("roleLevel") + "|" + game.get("moneyNum"));
    }

    @Test
    public void upgrade() {
        UpgradeAgent agent = UpgradeAgent.getInstance();
        // Records the flag and whether the response carries the expected current version name.
        agent.setUpgradeCallback((ok, json) -> add(ok, json.contains("\"currentVersionName\":\"1.1.0\"")));
        agent.tryForceUpgradeV2();
        agent.startForceUpgradeV2();
        agent.setUpgradeCallback(null);
        // Three calls yield two expected entries, true|true and then false|false, so one of the
        // two later calls must report nothing.
        agent.tryForceUpgradeV2();
        assertEquals("[true|true, false|false]", got.toString());
    }

    @Test
    public void userProtocol() {
        UserProtocolAgent agent = UserProtocolAgent.getInstance();
        agent.getProtocolAddress((ok, json) -> add(ok, json.contains("\"privacyUrl\":\"https://p6gameos.elderex.com/privacy\"")));
        // The guide reports needUpdate as true until setUserHasAgreedProtocolsUpdate records
        // consent, after which the skip-exit variant reports false.
        agent.showLicenseUpdateGuide((ok, needUpdate) -> add(ok, needUpdate));
        agent.setUserHasAgreedProtocolsUpdate();
        agent.showLicenseUpdateGuideSkipExit((ok, needUpdate) -> add(ok, needUpdate));
        // After consent, the protocol version check must return false.
        assertFalse(agent.checkProtocolVersion());
        assertEquals("[true|true, true|true, true|false]", got.toString());
    }

    @Test
    public void rating() {
        RateAgent.getInstance().setButtonsClickCallback(gameId -> add("feedback", gameId));
        RateAgent.getInstance().showRatingView("{\"mainTitle\":\"Like it?\",\"negativeBtnText\":\"No\"}");
        // The rating view must be an AlertDialog titled from mainTitle; clicking its negative
        // button triggers the feedback callback.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Like it?", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The callback must receive the package name as the game id.
        assertEquals("[feedback|" + activity.getPackageName() + "]", got.toString());
    }

    @Test
    public void serverList() {
        // A new role on server 10001 is created first; the list for u1 must then include that
        // server's id and name.
        TanwanAgent.getInstance().createNewRole("{\"serverId\":\"10001\",\"serverName\":\"S1\",\"roleId\":\"r1\"}");
        idle();
        ServerListAgent.getInstance().getServerList("u1", (ok, json) -> add(ok, json));
        // An empty user id must fail with code -1 and a message naming the problem.
        ServerListAgent.getInstance().getServerList("", (ok, json) -> add(ok, json));
        assertTrue(got.get(0), got.get(0).startsWith("true|[{\"server_list\":[") && got.get(0).contains("{\"server_id\":\"10001\",\"server_name\":\"S1\"}"));
        assertEquals("false|{\"code\":-1,\"message\":\"userId is empty\"}", got.get(1));
    }

    @Test
    public void gift() {
        // Launched with a gift link intent. The first redemption must succeed and echo code, role
        // and server, while repeating the same code must fail with code -2.
        Robolectric.buildActivity(GameActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("p6game:/gift"))).setup();
        GiftAgent.getInstance().getCDKeyGift("GIFT-CODE", "r1", "s1", (ok, json) -> add(ok, json));
        GiftAgent.getInstance().getCDKeyGift("GIFT-CODE", "r1", "s1", (ok, json) -> add(ok, json.contains("\"code\":-2")));
        assertEquals("[true|{\"code\":\"GIFT-CODE\",\"role_id\":\"r1\",\"server_id\":\"s1\"}, false|true]", got.toString());
    }

    @Test
    public void language() {
        GILTAgent.getInstance().changeLanguage("fr");
        // The agent's language change must be visible through Rocket.
        assertEquals("fr", Rocket.getInstance().getLanguage());
    }

    @Test
    public void webview() {
        // A valid URL opens a dialog, and dismissing it must yield Exit with {}; a malformed URL
        // must yield Error with a message mentioning an invalid url.
        WebviewAgent.getInstance().ShowWebview("Help", "https://p6gameos.elderex.com/help", "{\"orientation\":1}", (type, msg) -> add(type, msg));
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        WebviewAgent.getInstance().ShowWebview("Bad", "nota url", "", (type, msg) -> add(type, msg.contains("invalid url")));
        idle();
        // Event types are compared as ordinals, the same form the listener receives them in.
        assertEquals("[" + WebviewAgent.WebViewEventType.Exit.ordinal() + "|{}, "
                + WebviewAgent.WebViewEventType.Error.ordinal() + "|true]", got.toString());
    }
}

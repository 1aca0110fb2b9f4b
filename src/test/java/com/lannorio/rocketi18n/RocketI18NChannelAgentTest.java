/*
 * Tests the channel agent singleton under Robolectric by driving it through its listener
 * callbacks. It covers initialization and a retry after a failed attempt, login, account switch
 * and logout, guest binding and account history, the user center and exit, device facts, and
 * Google Play sign-in with seamless login. Each listener is a Recorder proxy whose calls are read
 * back as text like "method[args]", so assertions match on prefixes and substrings of that text.
 * Callbacks posted asynchronously are seen only after idle() runs pending work. The agent is one
 * shared instance, so state such as the login session carries across calls within a test.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.net.NetworkInfo;

import com.lannorio.channel.AccountHistoryListener;
import com.lannorio.channel.AccountListener;
import com.lannorio.channel.BindAccountListener;
import com.lannorio.channel.ChannelAgent;
import com.lannorio.channel.ChannelCommonListener;
import com.lannorio.channel.DeleteAccountListener;
import com.lannorio.channel.DeviceIdListener;
import com.lannorio.channel.ExitListener;
import com.lannorio.channel.GGPPListener;
import com.lannorio.channel.InitializeListener;
import com.lannorio.channel.SeamlessLoginAccountsListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class RocketI18NChannelAgentTest extends Started {
    /**
     * The agent comes from the singleton accessor, so every test uses the same object, and the
     * instanceof checks confirm which implementation it resolves to.
     */
    private final ChannelAgent agent = ChannelAgent.getInstance();
    private final Recorder account = new Recorder();

    /**
     * Logs in either as a guest or through authLogin(6) and returns the userId from the data
     * object of the last onLoginSuccess call; that call is read with no idle() in between, so it
     * must already be recorded when login returns.
     */
    private long login(boolean guest) throws Exception {
        // The listener is set before each login so that the success callback lands in the shared
        // account recorder.
        agent.setAccountListener(account.as(AccountListener.class));
        if (guest) {
            agent.guestLogin("");
        } else {
            agent.authLogin(6);
        }
        return new JSONObject(Recorder.json(account.last("onLoginSuccess"))).getJSONObject("data").getLong("userId");
    }

    @Test
    public void initializeAnswersTheListener() {
        assertTrue(agent instanceof RocketI18NChannelAgent);
        Recorder init = new Recorder();
        agent.initialize(init.as(InitializeListener.class));
        idle();
        assertEquals("onInitialize[true, ]", init.last("onInitialize"));
        assertTrue(agent.isGSDKInitSuccess());
    }

    @Test
    public void initializeRetriesAfterAFailedInit() {
        // Keeps the current active network so that it can be restored for the retry further down.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        // With no active network, the init started by onApplicationCreate fails, and the next
        // initialize call must report that failure to its listener with a -1001 code.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        agent.onApplicationCreate(RuntimeEnvironment.getApplication());
        idle();
        Recorder failed = new Recorder();
        agent.initialize(failed.as(InitializeListener.class));
        idle();
        assertTrue(failed.last("onInitialize").startsWith("onInitialize[false, {\"code\":-1001"));
        assertFalse(agent.isGSDKInitSuccess());

        // Once the network is back, a new initialize call succeeds, which shows the agent retries
        // instead of replaying the earlier failure.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        Recorder retried = new Recorder();
        agent.initialize(retried.as(InitializeListener.class));
        idle();
        assertEquals("onInitialize[true, ]", retried.last("onInitialize"));
    }

    @Test
    public void loginSwitchAndLogoutReachTheAccountListener() throws Exception {
        long userId = login(false);
        JSONObject data = new JSONObject(Recorder.json(account.last("onLoginSuccess"))).getJSONObject("data");
        // The login type passed to authLogin is expected back unchanged as userType in the success
        // data.
        assertEquals(6, data.getInt("userType"));
        assertTrue(agent.isLogin());
        assertEquals(String.valueOf(userId), agent.getSdkOpenId());
        assertEquals(data.getString("token"), agent.getAccessToken());

        // Clearing the calls leaves exactly the two calls the switch produces: a logout of the
        // current session, then a login that carries the same userId.
        account.calls.clear();
        agent.switchAccount("");
        idle();
        assertEquals(2, account.calls.size());
        assertTrue(account.calls.get(0).startsWith("onLogout[{"));
        assertTrue(account.calls.get(1).contains("\"userId\":" + userId));

        agent.logout("");
        assertFalse(agent.isLogin());
        // A second logout with no session still answers the listener, this time with a -1001 code
        // instead of staying silent.
        agent.logout("");
        assertTrue(account.last("onLogout").contains("\"code\":-1001"));
    }

    @Test
    public void aBoundGuestStaysInTheHistoryUntilDeleted() throws Exception {
        long userId = login(true);
        Recorder bind = new Recorder();
        Recorder history = new Recorder();
        Recorder common = new Recorder();
        Recorder delete = new Recorder();
        agent.setBindAccountListener(bind.as(BindAccountListener.class));
        // Binding without UI turns the guest into a full account, which the bind result reports as
        // isGuest false.
        agent.bindAccountNoUI("{\"bindType\":6}");
        assertTrue(bind.last("onBindAccountResult[true").contains("\"isGuest\":false"));
        // After the bind, releaseGuest must fail with a -1002 gsdkError while cancelPassLogoff
        // succeeds with code 0; both answer through the same common listener.
        agent.releaseGuest(common.as(ChannelCommonListener.class));
        assertTrue(common.last("onResult").startsWith("onResult[false, {\"gsdkError\":{\"code\":-1002"));
        agent.cancelPassLogoff(common.as(ChannelCommonListener.class));
        assertTrue(common.last("onResult").startsWith("onResult[true, {\"code\":0"));

        agent.getHistoryAccount(history.as(AccountHistoryListener.class));
        assertTrue(history.last("onGetHistoryUsers[true").contains("\"userId\":" + userId));
        // Deleting the same userId twice shows the entry is removed only once: the first call
        // reports onSuccess and the second onFailed.
        agent.deleteHistoryAccount(String.valueOf(userId), delete.as(DeleteAccountListener.class));
        agent.deleteHistoryAccount(String.valueOf(userId), delete.as(DeleteAccountListener.class));
        assertEquals(Arrays.asList("onSuccess[true]", "onFailed[false]"), delete.calls);
    }

    @Test
    public void userCenterAnswersWithTheAccountAndExitIsLeftToTheGame() throws Exception {
        long userId = login(true);
        Recorder center = new Recorder();
        Recorder exit = new Recorder();
        agent.openUserCenterWithCB("", activity, center.as(ChannelCommonListener.class));
        assertTrue(center.last("onResult[true").contains("\"userId\":" + userId));
        // exit hands the decision back to the game through onCustomizeExit with no arguments and
        // makes no other call.
        agent.exit("", exit.as(ExitListener.class));
        assertEquals(Arrays.asList("onCustomizeExit[]"), exit.calls);
    }

    @Test
    public void channelAndDeviceFacts() {
        assertEquals(10, agent.getServerRegion());
        String deviceId = agent.getDeviceID();
        // The device id must be a real value, neither empty nor the text returned before
        // initialization.
        assertFalse(deviceId.isEmpty() || deviceId.equals("Initialize not yet"));
        Recorder device = new Recorder();
        // fetchDeviceID with a timeout must deliver the same id that getDeviceID returned
        // synchronously.
        agent.fetchDeviceID(1000, device.as(DeviceIdListener.class));
        assertEquals("onSuccess[" + deviceId + ", ]", device.last("onSuccess"));
    }

    @Test
    public void googlePlaySignInAndSeamlessLogin() throws Exception {
        // A Google account added on the shadow AccountManager is what lets the Play sign-in task
        // succeed here.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
        Recorder play = new Recorder();
        SeamlessLoginAccountsListener listener = play.as(SeamlessLoginAccountsListener.class);
        agent.callGooglePlaySignIn(listener);
        idle();
        agent.getGooglePlayAuthStatus(listener);
        idle();
        assertEquals("onGoogleSignCallback[true, success]", play.last("onGoogleSignCallback"));
        assertEquals("onGoogleAuthStatus[true]", play.last("onGoogleAuthStatus"));

        long userId = login(true);
        // Linking puts the logged-in account into the seamless list; the last entry of
        // seamlessInfos is then passed to seamlessLogin, which must log in again as the same
        // userId.
        agent.linkSeamlessAccount();
        idle();
        agent.getSeamlessLoginAccounts(listener);
        idle();
        JSONArray infos = new JSONObject(Recorder.json(play.last("onGetSeamlessLoginAccounts[true")))
                .getJSONArray("seamlessInfos");
        agent.seamlessLogin(infos.getJSONObject(infos.length() - 1).toString(), listener);
        idle();
        assertTrue(play.last("onSeamlessLogin[true").contains("\"userId\":" + userId));

        Recorder ggpp = new Recorder();
        // Registering the GGPP listener answers at once with code 0 and an empty data array.
        agent.registerGGPPListener(ggpp.as(GGPPListener.class));
        assertEquals("onResult[{\"code\":0, \"data\":[]}]", ggpp.last("onResult"));
    }

    @Test
    public void failedPlayGamesTasksStillAnswer() {
        Recorder play = new Recorder();
        SeamlessLoginAccountsListener listener = play.as(SeamlessLoginAccountsListener.class);
        // With no Google account registered, sign-in fails, yet the callback still fires with the
        // failure text and code 4.
        agent.callGooglePlaySignIn(listener);
        idle();
        assertTrue(play.last("onGoogleSignCallback").startsWith("onGoogleSignCallback[false, signIn failed, code=4, "));

        // With no network, the auth status query still answers, reporting false.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        agent.getGooglePlayAuthStatus(listener);
        idle();
        assertEquals("onGoogleAuthStatus[false]", play.last("onGoogleAuthStatus"));
    }
}

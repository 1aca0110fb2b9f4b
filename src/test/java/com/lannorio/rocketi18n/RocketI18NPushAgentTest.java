/*
 * Checks the push agent's local notifications. Scheduling one is acknowledged at once with its
 * identifier and callback id. Once its delay passes on the main looper it reaches the push
 * callback with its ext, and removing it by identifier stops it from firing. User info that cannot
 * be parsed and dates in the past are refused with error codes, and the default push callback
 * opens a link push from an application context.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.ttgame.module.push.api.PushInfo;

import com.lannorio.push.LocalPushListener;
import com.lannorio.push.PushAgent;
import com.lannorio.push.PushListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class RocketI18NPushAgentTest extends Started {
    @Test
    public void aLocalNotificationIsScheduledAndArrivesAsAPush() {
        PushAgent agent = PushAgent.getInstance();
        assertTrue(agent instanceof RocketI18NPushAgent);
        Recorder push = new Recorder();
        Recorder local = new Recorder();
        agent.setPushCallback(push.as(PushListener.class));
        agent.localNotifyAfter("Energy", "full", 60, "{\"identifier\":\"energy\",\"ext\":\"e1\"}", "c1",
                local.as(LocalPushListener.class));
        agent.localNotifyAfter("Gone", "never", 30, "{\"identifier\":\"gone\",\"ext\":\"e2\"}", "c2",
                local.as(LocalPushListener.class));
        // This one is removed before any time passes, so its 30-second timer must never deliver.
        agent.removeLocalNotification("gone");
        // The acknowledgement arrives during scheduling, before the clock moves, and carries only
        // the identifier plus the echoed c1.
        assertEquals("onPushResult[true, {\"identifier\":\"energy\"}, c1]", local.with("onPushResult").get(0));

        // Advancing the main looper by 61 seconds runs every task that falls due in that time,
        // which covers both the 60-second and the 30-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(push.last("onReceivedPush").contains("\"ext\":\"e1\""));
        assertTrue(push.with("onReceivedPush[{\"ext\":\"e2\"").isEmpty());
    }

    @Test
    public void badUserInfoAndPastTimesFail() {
        Recorder local = new Recorder();
        LocalPushListener listener = local.as(LocalPushListener.class);
        // User info that is not JSON fails with code 999 and an empty msg, and the reply still
        // echoes c1.
        PushAgent.getInstance().localNotifyAfter("t", "a", 60, "not json", "c1", listener);
        assertEquals("onPushResult[false, {\"code\":999,\"msg\":\"\"}, c1]", local.last("onPushResult"));
        // A date that gives only YEAR 2000 lies in the past, and the test expects that to fail
        // with -3002.
        PushAgent.getInstance().localNotifyAt("t", "a", "{\"YEAR\":2000}", "{}", "c2", listener);
        assertTrue(local.last("onPushResult").startsWith("onPushResult[false, {\"code\":-3002"));
    }

    @Test
    public void anAppLinkPushOpensFromTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("p6game://gift"));
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.name = "GiftActivity";
        // An activity is registered for this link's VIEW intent, so the package manager can
        // resolve it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, game);
        new DefaultPushCallback(app).onReceivedPush(new PushInfo("p6game://gift", ""));
        // The started intent is read from the application's shadow, and its URI must be the pushed
        // link.
        assertEquals(view.getData(), shadowOf(app).getNextStartedActivity().getData());
    }
}

/*
 * Tests the core plumbing: reflective agent creation from manifest metadata, splitting of
 * list-valued config, lifecycle fan-out to registered listeners, foreground and background
 * detection across activities, and one-shot delivery of permission results. Config is changed by
 * editing the package's metadata bundle in place. Tests that touch a static slot or a listener
 * registry restore it before returning. Recorder implements both listener interfaces and logs
 * events by name.
 */
package com.lannorio.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.lannorio.webview.DefaultWebviewAgent;
import com.lannorio.webview.IWebviewListener;
import com.lannorio.webview.WebviewAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Empty implementation whose implicit public no-argument constructor lets createInstance build
     * it from its class name.
     */
    public static class FakeWebviewAgent extends WebviewAgent {
        @Override
        public void ShowWebview(String title, String url, String extras, IWebviewListener listener) {
        }

        @Override
        public void ShowWebview(Context context, String title, String url, String extras, IWebviewListener listener) {
        }
    }

    /**
     * onApplicationCreate stores the application instead of logging an event, so the replay test
     * can compare object identity.
     */
    static class Recorder implements ApplicationListener, ActivityListener {
        final List<String> events = new ArrayList<String>();
        Application created;

        @Override
        public void onApplicationCreate(Application application) {
            created = application;
        }

        @Override
        public void onLowMemory(Application application) {
            events.add("lowMemory");
        }

        @Override
        public void onForeground() {
            events.add("foreground");
        }

        @Override
        public void onBackground() {
            events.add("background");
        }

        @Override
        public void onResume() {
            events.add("resume");
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            events.add("key");
            // Returning true marks the key as handled, and ActivityManager.onKeyDown is expected
            // to pass that back.
            return true;
        }
    }

    private static Bundle metaData() {
        Context app = RuntimeEnvironment.getApplication();
        // Reaches the installed package's live metadata bundle, so puts made here change what
        // later config lookups read.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        assertTrue("the manifest carries the agent config", metaData != null);
        return metaData;
    }

    /** Runs WebviewAgent.createInstance on a fresh slot with the given config value. */
    private static WebviewAgent createWebviewAgent(String className) throws Exception {
        // The private static slot is opened by reflection so that createInstance can run again
        // despite its null precondition.
        Field slot = WebviewAgent.class.getDeclaredField("instance");
        slot.setAccessible(true);
        // The current agent and config value are saved first and restored in finally, even when
        // creation throws.
        Object started = slot.get(null);
        String configured = metaData().getString("webview_agent_class");
        try {
            metaData().putString("webview_agent_class", className);
            // The slot has to be cleared: while it is filled, createInstance fails its assertion,
            // or with assertions off it keeps the old agent when the name is empty.
            slot.set(null, null);
            return WebviewAgent.createInstance(RuntimeEnvironment.getApplication());
        } finally {
            slot.set(null, started);
            metaData().putString("webview_agent_class", configured);
        }
    }

    @Test
    public void configuredClassIsBuiltElseDefault() throws Exception {
        // Three outcomes: a loadable class is built, an empty name gives the default, and an
        // unknown class is caught and also gives the default.
        assertEquals(FakeWebviewAgent.class, createWebviewAgent(FakeWebviewAgent.class.getName()).getClass());
        assertEquals(DefaultWebviewAgent.class, createWebviewAgent("").getClass());
        assertEquals(DefaultWebviewAgent.class, createWebviewAgent("no.such.WebviewAgent").getClass());
    }

    @Test
    public void arrayConfigIsSplitAndNeverNull() {
        // An unset key gives an empty string and an empty array, never null.
        assertEquals("", OasisUtilHelp.getConfigClassName("unset_agent_class"));
        assertArrayEquals(new String[0], OasisUtilHelp.getConfigClassNameArray("unset_agent_class"));
        // Example: " a.One , ,b.Two" is split on commas, each piece is trimmed and the blank
        // middle piece is dropped, leaving two names.
        metaData().putString("two_agent_class", " a.One , ,b.Two");
        assertArrayEquals(new String[]{"a.One", "b.Two"}, OasisUtilHelp.getConfigClassNameArray("two_agent_class"));
    }

    @Test
    public void lifecycleReachesListenersUntilUnregistered() {
        Recorder recorder = new Recorder();
        OasisApplication.registerListener(recorder);
        ActivityManager.registerListener(recorder);
        OasisApplication.onLowMemory();
        ActivityManager.onResume();
        // While the recorder is registered the key counts as handled, so this returns true.
        assertTrue(ActivityManager.onKeyDown(KeyEvent.KEYCODE_BACK, null));

        OasisApplication.unregisterListener(recorder);
        ActivityManager.unregisterListener(recorder);
        // After unregistering, these calls reach nobody and onKeyDown reports false, so the event
        // list keeps only the three entries recorded above.
        OasisApplication.onLowMemory();
        ActivityManager.onResume();
        assertFalse(ActivityManager.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(Arrays.asList("lowMemory", "resume", "key"), recorder.events);
    }

    @Test
    public void lateListenerGetsApplicationCreateReplayed() {
        Recorder recorder = new Recorder();
        OasisApplication.registerListener(recorder);
        // The create event is not delivered inside registerListener; it is posted and arrives only
        // when the main looper runs.
        assertNull(recorder.created);
        shadowOf(Looper.getMainLooper()).idle();
        // The replay passes the same application object that Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), recorder.created);
        OasisApplication.unregisterListener(recorder);
    }

    @Test
    public void firstStartIsForegroundLastStopIsBackground() {
        Recorder recorder = new Recorder();
        OasisApplication.registerListener(recorder);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Stopping one of two started activities does not count as going to the background; only
        // the last stop does, giving exactly one foreground event followed by one background
        // event.
        first.pause().stop();
        assertEquals(Collections.singletonList("foreground"), recorder.events);
        second.pause().stop();
        assertEquals(Arrays.asList("foreground", "background"), recorder.events);
        OasisApplication.unregisterListener(recorder);
    }

    @Test
    public void permissionResultComesBackOnceThroughActivityManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        List<Boolean> results = new ArrayList<Boolean>();
        PermissionMgr.getInstance().requestPermissions(activity, permissions, results::add);
        // The request code the manager chose is read back from the shadow activity, so the
        // simulated results target the same request.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;

        int granted = PackageManager.PERMISSION_GRANTED;
        // A mixed result gives false, and a second delivery for the same code is ignored, so
        // exactly one callback is recorded.
        ActivityManager.onRequestPermissionsResult(requestCode, permissions, new int[]{granted, PackageManager.PERMISSION_DENIED});
        ActivityManager.onRequestPermissionsResult(requestCode, permissions, new int[]{granted, granted});
        assertEquals(Collections.singletonList(false), results);
    }
}

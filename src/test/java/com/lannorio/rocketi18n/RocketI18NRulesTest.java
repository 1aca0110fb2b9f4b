/*
 * Checks three rules of the started game. A config.json in the assets can switch the floating
 * window off. The crash agent forwards each call to the agent held in its nextAgent field. An
 * age-gate check made with no network answers the game with a failure whose JSON has a code.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evrivel.ue4.GameActivity;
import com.evrivel.ue4.GameApplication;
import com.lannorio.agegate.AgeGateAgent;
import com.lannorio.crash.CrashAgent;
import com.lannorio.crash.DefaultCrashAgent;
import com.lannorio.floatwindow.FloatWindowAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RocketI18NRulesTest {

    /** The game packaged with a config.json whose app.enable_floating_window is false. */
    public static class NoFloatingWindowApp extends GameApplication {
        /**
         * The manager is built once and cached, so the temporary APK is written only on the first
         * getAssets call.
         */
        private AssetManager assets;

        @Override
        public AssetManager getAssets() {
            if (assets == null) {
                try {
                    // The config goes into a temporary zip laid out like an APK. config.json sits
                    // under its assets folder, which is where an AssetManager reads assets from an
                    // added path.
                    File apk = File.createTempFile("config", ".apk");
                    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                        zip.putNextEntry(new ZipEntry("assets/config.json"));
                        zip.write("{\"app\":{\"enable_floating_window\":false}}".getBytes("UTF-8"));
                    }
                    assets = new AssetManager();
                    assets.addAssetPath(apk.getPath());
                } catch (Exception e) {
                    // getAssets cannot throw checked exceptions, so a failure writing the zip is
                    // rethrown unchecked and fails the test.
                    throw new IllegalStateException(e);
                }
            }
            return assets;
        }
    }

    /**
     * The Config below makes Robolectric create NoFloatingWindowApp as the application, so the
     * agents see its config.json.
     */
    @Test
    @Config(application = NoFloatingWindowApp.class)
    public void floatingWindowOffInConfigShowsNothing() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        // Views the activity has already attached are counted first, so only views added by the
        // agent change the comparison.
        int before = windows.getViews().size();
        FloatWindowAgent agent = FloatWindowAgent.getInstance();
        assertFalse(agent.isSupportFloatingWindow());
        agent.show18PlusFloatingWindow("");
        // Any addView the agent posted to the main looper runs here, before the views are counted
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void crashAgentPassesEachCallDownTheChain() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        final List<String> next = new ArrayList<>();
        CrashAgent head = CrashAgent.getInstance();
        // nextAgent is reached by reflection and pointed at a recording agent.
        Field link = CrashAgent.class.getDeclaredField("nextAgent");
        link.setAccessible(true);
        // Each override records its method and one argument, so the list shows which calls reached
        // the next agent and in what order.
        link.set(head, new DefaultCrashAgent() {
            @Override
            public void postException(String title, String reason, String stack) {
                next.add("post " + title);
            }

            @Override
            public void postExceptionWithParams(String title, String reason, String stack, String params, String extra) {
                next.add("params " + params);
            }

            @Override
            public void putUserData(String key, String value) {
                next.add("data " + key);
            }

            @Override
            public void info(String tag, String msg) {
                next.add("info " + msg);
            }
        });
        try {
            head.postException("t1", "r", "s");
            head.postExceptionWithParams("t2", "r", "s", "{\"a\":\"1\"}", "");
            head.putUserData("k", "v");
            head.info("tag", "m");
        } finally {
            // The link is cleared in finally, so the recorder stays off the shared singleton even
            // when a call throws.
            link.set(head, null);
        }
        // The params JSON must reach the next agent unchanged, and each call must arrive exactly
        // once.
        assertEquals("[post t1, params {\"a\":\"1\"}, data k, info m]", next.toString());
    }

    @Test
    public void failedAgeGateCheckReachesTheGameAsFailure() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final List<String> got = new ArrayList<>();
        AgeGateAgent.getInstance().judgeAgeGate((ok, json) -> got.add(ok + " " + json.contains("\"code\"")));
        // The list is checked without idling the looper, so exactly one failure must have been
        // delivered by then.
        assertEquals("[false true]", got.toString());
    }
}

/*
 * Holds the process-wide context and fans the Application lifecycle out to the agents.
 * GameApplication drives it: attachBaseContext stores the base context, then onCreate stores the
 * application, installs the foreground tracker, builds every agent once and announces
 * onApplicationCreate. Agents register as listeners, normally while being built. Those that also
 * implement ActivityListener receive configuration changes when no game activity exists. All state
 * is static and outlives any single Application object.
 */
package com.lannorio.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lannorio.Logger.Logger;
import com.lannorio.abtest.ABTestAgent;
import com.lannorio.achievement.AchievementAgent;
import com.lannorio.adpf.ADPFManager;
import com.lannorio.agegate.AgeGateAgent;
import com.lannorio.analytics.AnalyticsAgent;
import com.lannorio.appsflyer.AppsFlyerAgent;
import com.lannorio.channel.ChannelAgent;
import com.lannorio.cloudgame.CloudGameAgent;
import com.lannorio.cookie.CookieAgent;
import com.lannorio.crash.CrashAgent;
import com.lannorio.debugsetting.DebugSettingAgent;
import com.lannorio.deviceinfo.DeviceInfoAgent;
import com.lannorio.downloader.DownloaderAgent;
import com.lannorio.dylive.DyLiveAgent;
import com.lannorio.firebase.FirebaseAgent;
import com.lannorio.floatwindow.FloatWindowAgent;
import com.lannorio.gameprotect.GameProtectAgent;
import com.lannorio.gameserverlist.ServerListAgent;
import com.lannorio.gift.GiftAgent;
import com.lannorio.gilt.GILTAgent;
import com.lannorio.gna.GNAAgent;
import com.lannorio.log.LogAgent;
import com.lannorio.multiplechannel.MultiChannelAgent;
import com.lannorio.newvoice.NewVoiceAgent;
import com.lannorio.notice.NoticeAgent;
import com.lannorio.photoalbum.PhotoAlbumMgr;
import com.lannorio.purchase.PurchaseAgent;
import com.lannorio.push.PushAgent;
import com.lannorio.rate.RateAgent;
import com.lannorio.realname.RealNameAgent;
import com.lannorio.relationship.RelationshipAgent;
import com.lannorio.rtc.NewRTCAgent;
import com.lannorio.scanqrcode.ScanQRCodeAgent;
import com.lannorio.share.ShareAgent;
import com.lannorio.tanwan.TanwanAgent;
import com.lannorio.ug.UGAgent;
import com.lannorio.upgrade.UpgradeAgent;
import com.lannorio.userprotocol.UserProtocolAgent;
import com.lannorio.webview.WebviewAgent;
import com.lannorio.zlong.ZLongAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static side of the game's application. The engine's Application subclass passes its lifecycle
 * to the static entry points below; this class keeps the application, creates the agents and fans
 * the lifecycle out to the registered listeners. It cannot extend Application, because its static
 * getApplicationContext() would clash with Context's.
 */
public final class OasisApplication {

    private static final String TAG = "OasisApplication";

    /**
     * getApplicationContext falls back to this between attachBaseContext and onCreate, so
     * OasisUtilHelp can already read config in that window.
     */
    private static Context baseContext;
    /**
     * Passed to every listener callback except attachBaseContext, onForeground and onBackground.
     */
    private static Application application;

    /**
     * True once onApplicationCreate has gone out for the current application. A listener that
     * registers later gets it replayed.
     */
    private static boolean applicationCreated = false;

    /**
     * The agents are singletons, so they are created for the first application only.
     */
    private static boolean agentsCreated = false;

    /**
     * Kept in registration order without duplicates and iterated over snapshots. A listener
     * registering from inside a callback therefore does not disturb the loop in progress.
     */
    private static final List<ApplicationListener> listeners = new CopyOnWriteArrayList<ApplicationListener>();

    private OasisApplication() {
    }

    /**
     * @return the application once it is created, before that the base context, or null
     */
    public static Context getApplicationContext() {
        // Returns null before attachBaseContext; DiskTool, OasisUtilHelp and PermissionMgr each
        // check for that.
        return application != null ? application : baseContext;
    }

    /**
     * Registering after the application was created replays onApplicationCreate to this listener.
     * The replay is posted to the main thread, because agents register from their constructors,
     * before their own fields are set.
     */
    public static void registerListener(final ApplicationListener listener) {
        // A null or already registered listener is ignored, so the replay below happens at most
        // once per registration.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (applicationCreated) {
            // Captured now, so the replay passes the application that was current at registration.
            final Application app = application;
            // The posted task runs on the main thread after the current message finishes, even
            // when registerListener is called from another thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Skips the replay for a listener that unregistered before the posted task
                    // ran.
                    if (listeners.contains(listener)) {
                        listener.onApplicationCreate(app);
                    }
                }
            });
        }
    }

    public static void unregisterListener(ApplicationListener listener) {
        listeners.remove(listener);
    }

    public static void attachBaseContext(Context base) {
        // Stored before the fan-out, so listeners and anything they call can already get a
        // context.
        baseContext = base;
        for (ApplicationListener listener : listeners) {
            listener.attachBaseContext(base);
        }
    }

    /**
     * Keeps the application, creates every agent from its config key, and only then sends
     * onApplicationCreate, which some agents need to start their SDK.
     */
    public static void onCreate(Application app) {
        // Reset first so listeners registering while agents are built get no posted replay; they
        // receive onApplicationCreate from the loop below instead.
        applicationCreated = false;
        application = app;
        // Registered on the Application, so foreground and background events cover every activity
        // of the application, not only GameActivity.
        app.registerActivityLifecycleCallbacks(new ForegroundTracker());

        // The flag is static and set before building, so a later onCreate in the same process
        // skips creation and only re-announces to the listeners already registered.
        if (!agentsCreated) {
            agentsCreated = true;
            createAgents(app);
        }

        // Set before the loop because a listener registering during an onApplicationCreate
        // callback is not in this loop's snapshot. It gets the posted replay instead, so it still
        // hears the event exactly once.
        applicationCreated = true;
        for (ApplicationListener listener : listeners) {
            listener.onApplicationCreate(app);
        }
    }

    /**
     * DeviceInfoAgent comes first: its static signature digests are read by the channel agent.
     */
    private static void createAgents(Context context) {
        // Runs once per process with the Application as context. Agents are built one after
        // another in the order listed, so during creation an agent can rely only on agents above
        // it.
        Logger.i(TAG, "Create the agents.");
        DeviceInfoAgent.createInstance(context);
        ABTestAgent.createInstance(context);
        AchievementAgent.createInstance(context);
        AgeGateAgent.createInstance(context);
        AnalyticsAgent.createInstance(context);
        AppsFlyerAgent.createInstance(context);
        ChannelAgent.createInstance(context);
        CloudGameAgent.createInstance(context);
        CookieAgent.createInstance(context);
        CrashAgent.createInstance(context);
        DebugSettingAgent.createInstance(context);
        DownloaderAgent.createInstance(context);
        DyLiveAgent.createInstance(context);
        FirebaseAgent.createInstance(context);
        FloatWindowAgent.createInstance(context);
        GameProtectAgent.createInstance(context);
        GNAAgent.createInstance(context);
        LogAgent.createInstance(context);
        MultiChannelAgent.createInstance(context);
        NoticeAgent.createInstance(context);
        PurchaseAgent.createInstance(context);
        PushAgent.createInstance(context);
        RealNameAgent.createInstance(context);
        RelationshipAgent.createInstance(context);
        NewRTCAgent.createInstance(context);
        ScanQRCodeAgent.createInstance(context);
        ShareAgent.createInstance(context);
        TanwanAgent.createInstance(context);
        UGAgent.createInstance(context);
        UserProtocolAgent.createInstance(context);
        NewVoiceAgent.createInstance(context);
        ZLongAgent.createInstance(context);
        UpgradeAgent.createInstance(context);
        RateAgent.createInstance(context);
        ServerListAgent.createInstance(context);
        GiftAgent.createInstance(context);
        GILTAgent.createInstance(context);
        WebviewAgent.createInstance(context);
        PhotoAlbumMgr.createInstance(context);
        ADPFManager.createInstance(context);
    }

    /**
     * Android calls onTerminate only in emulated processes, so listeners cannot rely on it for
     * cleanup on devices.
     */
    public static void onTerminate() {
        for (ApplicationListener listener : listeners) {
            listener.onTerminate(application);
        }
    }

    public static void onLowMemory() {
        for (ApplicationListener listener : listeners) {
            listener.onLowMemory(application);
        }
    }

    public static void onTrimMemory(int level) {
        for (ApplicationListener listener : listeners) {
            // level is Android's trim level, passed on unchanged.
            listener.onTrimMemory(application, level);
        }
    }

    /**
     * onConfigurationChanged belongs to ActivityListener. While a game activity is current, it
     * passes the change on itself; otherwise it goes from here to the application listeners that
     * are activity listeners as well.
     */
    public static void onConfigurationChanged(Configuration newConfig) {
        // Example: a rotation while the game activity is shown is delivered once, through
        // ActivityManager. After the activity is destroyed and setActivity(null) runs, the same
        // change goes only to the listeners matched below.
        if (ActivityManager.getActivity() != null) {
            return;
        }
        for (ApplicationListener listener : listeners) {
            // Application listeners that are not also activity listeners never receive
            // configuration changes, since ApplicationListener declares no such method.
            if (listener instanceof ActivityListener) {
                ((ActivityListener) listener).onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Counts started activities: the first start means the game came to the foreground, the last
     * stop that it went to the background.
     */
    private static final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities between start and stop; each tracker starts at 0.
         */
        private int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old value. Going from 0 to 1 fires onForeground,
            // while going from 1 to 2, such as a second activity starting, fires nothing.
            if (startedCount++ == 0) {
                for (ApplicationListener listener : listeners) {
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going negative when a stop arrives without a matching
            // start. Only the step from 1 to 0 fires onBackground, so switching activities, where
            // the next one starts before the previous one stops, causes no background event.
            if (startedCount > 0 && --startedCount == 0) {
                for (ApplicationListener listener : listeners) {
                    listener.onBackground();
                }
            }
        }

        /**
         * The remaining callbacks play no part in counting and stay empty.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

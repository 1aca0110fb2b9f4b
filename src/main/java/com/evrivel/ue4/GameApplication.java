/*
 * Forwards each Application callback to OasisApplication's static methods unchanged. The one
 * exception is onCreate, which passes this instance; that is how OasisApplication learns the
 * Application.
 */
package com.evrivel.ue4;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.lannorio.android.OasisApplication;

/**
 * The engine's application class. It passes its lifecycle on to OasisApplication, which creates
 * the agents.
 */
public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so OasisApplication has a context to hand out before the
        // application object is stored.
        OasisApplication.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OasisApplication.onCreate(this);
    }

    @Override
    public void onTerminate() {
        // Listeners hear of termination before super, the same teardown order GameActivity uses.
        OasisApplication.onTerminate();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        OasisApplication.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        OasisApplication.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OasisApplication.onConfigurationChanged(newConfig);
    }
}

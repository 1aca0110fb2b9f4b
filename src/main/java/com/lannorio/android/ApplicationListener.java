/*
 * Implemented by agents that register through OasisApplication.registerListener. Lifecycle calls
 * carry the Application, while onForeground and onBackground come from the first start and last
 * stop of any activity in the application.
 */
package com.lannorio.android;

import android.app.Application;
import android.content.Context;

/**
 * Application lifecycle, fanned out by OasisApplication. Every method is an empty default, and
 * none of them is also declared in ActivityListener.
 */
public interface ApplicationListener {

    /**
     * Reaches only listeners registered before GameApplication.attachBaseContext runs, and is not
     * replayed to later ones.
     */
    default void attachBaseContext(Context base) {
    }

    default void onApplicationCreate(Application application) {
    }

    default void onTerminate(Application application) {
    }

    default void onLowMemory(Application application) {
    }

    default void onTrimMemory(Application application, int level) {
    }

    default void onForeground() {
    }

    default void onBackground() {
    }
}

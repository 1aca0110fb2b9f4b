/*
 * Static hub between the one game activity and any number of listeners. GameActivity stores itself
 * with setActivity and clears it on destroy, while other code reads it with getActivity. Each
 * lifecycle method loops over the listeners in registration order and passes its arguments
 * unchanged. All state is static, so it lives for the process, not the activity, and listeners
 * stay registered across activity recreation until they unregister.
 */
package com.lannorio.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the current game activity and fans its lifecycle out to the registered listeners. The
 * game activity sets itself and passes every lifecycle call on to the static methods below.
 */
public final class ActivityManager {

    /**
     * Changed only through setActivity. It holds a strong reference, so the activity stays
     * reachable until GameActivity.onDestroy clears it.
     */
    private static Activity activity;

    /**
     * Strong references in registration order. A listener may register or unregister while a call
     * is being fanned out; that call still goes to the listeners registered when it started.
     */
    private static final List<ActivityListener> listeners = new CopyOnWriteArrayList<ActivityListener>();

    private ActivityManager() {
    }

    /**
     * @return the current game activity, or null before it is created or after it is destroyed
     */
    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity current) {
        // Overwrites whatever was stored. Passing null makes getActivity return null, which
        // OasisApplication.onConfigurationChanged reads as no game activity.
        activity = current;
    }

    public static void registerListener(ActivityListener listener) {
        // Null and duplicates are ignored, so each listener is called at most once per event;
        // duplicates are detected with equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterListener(ActivityListener listener) {
        // Removing a listener that was never registered, or null, does nothing.
        listeners.remove(listener);
    }

    public static void onCreate(Bundle savedInstanceState) {
        // Every fan-out below follows this pattern. If one listener throws, the loop stops and the
        // exception reaches GameActivity, so later listeners miss that event.
        for (ActivityListener listener : listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    public static void onStart() {
        for (ActivityListener listener : listeners) {
            listener.onStart();
        }
    }

    public static void onRestart() {
        for (ActivityListener listener : listeners) {
            listener.onRestart();
        }
    }

    public static void onResume() {
        for (ActivityListener listener : listeners) {
            listener.onResume();
        }
    }

    public static void onPause() {
        for (ActivityListener listener : listeners) {
            listener.onPause();
        }
    }

    public static void onStop() {
        for (ActivityListener listener : listeners) {
            listener.onStop();
        }
    }

    public static void onDestroy() {
        for (ActivityListener listener : listeners) {
            listener.onDestroy();
        }
    }

    public static void onSaveInstanceState(Bundle outState) {
        for (ActivityListener listener : listeners) {
            listener.onSaveInstanceState(outState);
        }
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
        for (ActivityListener listener : listeners) {
            listener.onRestoreInstanceState(savedInstanceState);
        }
    }

    public static void onNewIntent(Intent intent) {
        for (ActivityListener listener : listeners) {
            listener.onNewIntent(intent);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityListener listener : listeners) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        for (ActivityListener listener : listeners) {
            listener.onWindowFocusChanged(hasFocus);
        }
    }

    public static void onBackPressed() {
        for (ActivityListener listener : listeners) {
            listener.onBackPressed();
        }
    }

    /**
     * Every listener sees the key, whichever of them consumes it.
     *
     * @return true when at least one listener consumed the key
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with two listeners where only the first returns true, the second still gets the
        // key and the result is true. With no listeners the result is false, and GameActivity
        // falls back to super.
        boolean handled = false;
        for (ActivityListener listener : listeners) {
            if (listener.onKeyDown(keyCode, event)) {
                handled = true;
            }
        }
        return handled;
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        for (ActivityListener listener : listeners) {
            listener.onConfigurationChanged(newConfig);
        }
    }
}

/*
 * A class opts into activity events by implementing this interface and passing itself to
 * ActivityManager.registerListener, overriding only the callbacks it needs. Each parameter is
 * exactly what GameActivity received from Android.
 */
package com.lannorio.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Game activity lifecycle, fanned out by ActivityManager. Every method is an empty default, and
 * none of them is also declared in ApplicationListener.
 */
public interface ActivityListener {

    default void onCreate(Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    default void onNewIntent(Intent intent) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default void onWindowFocusChanged(boolean hasFocus) {
    }

    default void onBackPressed() {
    }

    /**
     * @return true when the listener consumed the key
     */
    default boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key to other listeners or the activity's default handling.
        // ActivityManager reports a key consumed only when some override returns true.
        return false;
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }
}

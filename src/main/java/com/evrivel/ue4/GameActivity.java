/*
 * Connects Android's activity callbacks to the ActivityManager listeners. The instance registers
 * itself in onCreate before anything is forwarded, so listeners can already call
 * ActivityManager.getActivity during their own onCreate. In onDestroy it removes itself last.
 * Every other callback forwards its arguments unchanged, with super running before the listeners
 * on the way up and after them on the way down.
 */
package com.evrivel.ue4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lannorio.android.ActivityManager;

/**
 * The engine's activity. It loads the engine's native library, makes itself ActivityManager's
 * current activity and passes every lifecycle call on to the agents through ActivityManager.
 */
public class GameActivity extends Activity {

    static {
        // Runs once, when the class is initialized and before any instance exists. If the library
        // cannot be found, the class fails to load with UnsatisfiedLinkError.
        System.loadLibrary("UE4");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the fan-out below, so listeners handling onCreate already see this activity.
        ActivityManager.setActivity(this);
        ActivityManager.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityManager.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActivityManager.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.onResume();
    }

    @Override
    protected void onPause() {
        // Teardown callbacks reach the listeners before super, the mirror of the setup callbacks.
        // Listeners therefore act while the activity is still in its earlier state.
        ActivityManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ActivityManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.onDestroy();
        // Cleared only if the stored activity is still this instance. A newer GameActivity that
        // has already set itself is then not erased by the older one's destroy.
        if (ActivityManager.getActivity() == this) {
            ActivityManager.setActivity(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityManager.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so listeners that read it from the
        // activity see the same one they are passed.
        setIntent(intent);
        ActivityManager.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityManager.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // Listeners cannot cancel back. They are told first, and super then runs its default
        // handling regardless.
        ActivityManager.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || short-circuits, so super.onKeyDown runs only when no listener consumed the key; a
        // consumed key skips the default handling.
        return ActivityManager.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityManager.onConfigurationChanged(newConfig);
    }
}

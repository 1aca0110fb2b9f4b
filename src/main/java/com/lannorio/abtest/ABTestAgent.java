/*
 * Creates one process-wide A/B test agent. It loads the class named by the "abtest_agent_class"
 * config entry through reflection, and falls back to DefaultABTestAgent when that entry is empty
 * or loading fails. Each agent registers itself with OasisApplication and ActivityManager in its
 * constructor and unregisters in finalize, so it receives application and activity lifecycle
 * callbacks. Those callbacks are empty here. createInstance must run before getInstance, and the
 * experiment methods in this base class return "" or do nothing.
 */
package com.lannorio.abtest;

import defaults.DefaultABTestAgent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

public class ABTestAgent implements ApplicationListener, ActivityListener {
    /**
     * Holds the agent built by createInstance. It stays null until then, so getInstance called too
     * early returns null when assertions are disabled.
     */
    private static ABTestAgent instance = null;
    /**
     * Set only when the fallback agent is built, so isUseDefault tells whether the configured
     * class was missing or failed to load.
     */
    private static boolean useDefault = false;

    /**
     * Every subclass runs this constructor, including one made through reflection in
     * createInstance, so it is hooked into lifecycle callbacks with no extra call.
     */
    public ABTestAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    static public ABTestAgent createInstance(Context applicationContext) {
        assert(instance == null);
        try {
            String classPath = OasisUtilHelp.getConfigClassName("abtest_agent_class");
            // If getConfigClassName returned null, this call would throw, the catch below would
            // absorb it, and the fallback would be used.
            if (classPath.length() > 0) {
                Class<?> cls = Class.forName(classPath);
                Logger.i("ABTestAgent", "Create the ABTestAgent:" + classPath);
                // Needs an accessible no-argument constructor. A loaded class that is not an
                // ABTestAgent throws ClassCastException here, which is caught, so instance stays
                // null.
                instance = (ABTestAgent)cls.newInstance();
            }
        } catch(Exception e) {
            Logger.e("ABTestAgent", "Create ABTest agent failed.", e);
        }

        // Reached both when the config entry is empty and when any step in the try block threw.
        if (instance == null) {
            Logger.i("ABTestAgent", "Create default ABTestAgent.");
            instance = new DefaultABTestAgent();
            useDefault = true;
        }

        return instance;
    }

    static public ABTestAgent getInstance() {
        assert(instance != null);
        return instance;
    }

    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    public boolean isUseDefault() {
        return useDefault;
    }

    //return string if the agnet support the ab test function. others return "".
    public String getExperimentValue(String experimentName, String groupName, String parameterName, String defaultValue) {
        return "";
    }

    /**
     * Empty in this base class, so experiments registered on the default agent have no effect
     * unless a subclass overrides this.
     */
    public void registerExperiment(String experimentName, String groupName, String parameterName, String defaultValue) {

    }

    public void setABTestListener(ABTestListener listener) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onLowMemory(Application application) {

    }

    @Override
    public void onTrimMemory(Application application, int level) {

    }

    @Override
    public void onTerminate(Application application) {

    }

}

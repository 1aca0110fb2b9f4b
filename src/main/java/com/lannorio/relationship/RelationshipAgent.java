/*
 * Base class for the relationship agent, created once from a configured class name by reflection,
 * with DefaultRelationshipAgent as the fallback and a static flag recording when the fallback is
 * used. Each instance registers with the application and activity listener registries when built
 * and unregisters in finalize. Every lifecycle callback here is empty, so subclasses override only
 * the ones they need. createInstance must run before getInstance.
 */
package com.lannorio.relationship;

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

import relationship.DefaultRelationshipAgent;

public abstract class RelationshipAgent implements ApplicationListener, ActivityListener
{
    private static RelationshipAgent instance;
    /**
     * Shared across instances and only ever set to true, when the fallback is created.
     */
    private static boolean usingDefault = false;

    public RelationshipAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    static public RelationshipAgent createInstance(Context context) {
        assert instance == null;

        // Any failure, such as a missing class, no public no-argument constructor, or a class that
        // is not a RelationshipAgent, is logged and leaves instance unchanged. On a first call,
        // the fallback below then applies.
        try {
            String className = OasisUtilHelp.getConfigClassName("relationship_agent_class");
            if (className.length() > 0) {
                Class<?> agentClass = Class.forName(className);
                Logger.i("RelationshipAgent", "Create the RelationshipAgent:" + className);
                instance = (RelationshipAgent) agentClass.newInstance();
            }
        } catch (Exception e) {
            Logger.e("RelationshipAgent", "Create notice agent failed.", e);
        }

        // On a repeated call where loading fails, the earlier instance stays and usingDefault
        // keeps its earlier value.
        if (instance == null) {
            Logger.i("RelationshipAgent", "Create default RelationshipAgent.");
            instance = new DefaultRelationshipAgent();
            usingDefault = true;
        }

        return instance;
    }

    static public RelationshipAgent getInstance() {
        assert instance != null;

        return instance;
    }

    public boolean isUseDefault() {
        return usingDefault;
    }

    /**
     * The base version does nothing and never calls the listener, so a caller waiting on it gets
     * no answer unless a subclass overrides it.
     */
    public void hasOpenFriendChainPermission(int type, RelationshipListener listener) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onApplicationCreate(Application application) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Returns false for every key in the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onLowMemory(Application application) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onTrimMemory(Application application, int level) {
    }

    /**
     * Removes the registrations made in the constructor, in reverse order.
     */
    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }
}

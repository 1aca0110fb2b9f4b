/*
 * Holds one process-wide sharing agent that is chosen at runtime. createInstance reads the class
 * name configured under "share_agent_class", instantiates it by reflection and falls back to
 * DefaultShareAgent if no class is set or creation throws; getInstance then returns that object.
 * Each agent registers for both application and activity lifecycle callbacks when it is built and
 * unregisters from both in finalize. Subclasses get the application context only after
 * onApplicationCreate runs. Subclasses must implement shareContent, while the silent variant and
 * every callback do nothing here.
 */
package com.lannorio.share;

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

/**
 * 分享内容
 */
public abstract class ShareAgent implements ApplicationListener, ActivityListener {
    private static ShareAgent instance = null;
    /**
     * True only after the fallback to DefaultShareAgent; isUseDefault exposes it.
     */
    private static boolean useDefault = false;
    /**
     * Null until onApplicationCreate stores the Application, so subclass constructors cannot rely
     * on it.
     */
    protected Context context;

    /**
     * 创建实例
     *
     * @param context 应用的上下文
     * @return 实例
     */
    public static ShareAgent createInstance(Context context) {
        // Checked only when Java assertions are enabled.
        assert (instance == null);
        try {
            String className = OasisUtilHelp.getConfigClassName("share_agent_class");
            Logger.i("ShareAgent", "className == " + className);
            // An empty name means no class is configured and leads to the default agent.
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("ShareAgent", "Create the ShareAgent:" + className);
                // Needs a public no-argument constructor. A missing class, a constructor error or
                // a wrong type throws here and is caught below, leaving instance null.
                instance = (ShareAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e("ShareAgent", "Create share agent failed.", e);
        }
        // Covers both the case where no class is configured and the case where creation failed, so
        // the returned agent is never null.
        if (instance == null) {
            Logger.i("ShareAgent", "Create default ShareAgent.");
            instance = new DefaultShareAgent();
            useDefault = true;
        }

        return instance;
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ShareAgent getInstance() {
        assert (instance != null);
        return instance;
    }

    /**
     * Registers with both registries so subclasses receive application and activity callbacks
     * without doing it themselves.
     */
    public ShareAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    public boolean isUseDefault() {
        return useDefault;
    }

    /**
     * 分享内容到不同平台
     *
     * @param text        分享的内容
     * @param forward     是否展示应用内的转发界面，false表示不展示，分享到不同的平台，true表示展示
     * @param listener    回调
     */
    public abstract void shareContent(final String text, boolean forward, final ShareListener listener);

    /**
     * 静默分享内容
     *
     * @param text        分享的内容
     * @param forward     是否展示应用内的转发界面，false表示不展示，分享到不同的平台，true表示展示
     * @param listener    回调
     */
    public void shareContentSilent(final String text, boolean forward, final ShareListener listener) {
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onApplicationCreate(Application application) {
        // An Application is itself a Context, and it is kept here as the long-lived context for
        // subclasses.
        this.context = application;
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void onLowMemory(Application application) {
    }

    @Override
    public void onTrimMemory(Application application, int level) {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the key event unhandled by this agent unless a subclass overrides
        // it.
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void finalize() {
        // Undoes both constructor registrations; this runs only when the garbage collector
        // finalizes the object.
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }
}

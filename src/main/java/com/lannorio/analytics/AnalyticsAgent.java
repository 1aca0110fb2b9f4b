/*
 * Builds a singly linked chain of analytics agents from the class names under the
 * "analytics_agent_class" config entry and keeps its head as the shared instance. Each agent
 * registers itself for application and activity lifecycle callbacks when constructed and
 * unregisters in finalize, so every link gets those events directly rather than through the chain.
 * Subclasses must implement reportEvent and monitorEvent, and the remaining hooks default to doing
 * nothing. createInstance must run once before getInstance.
 */
package com.lannorio.analytics;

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

public abstract class AnalyticsAgent implements ApplicationListener, ActivityListener {

    /**
     * Head of the chain, set by createInstance and returned by getInstance.
     */
    private static AnalyticsAgent instance;
    /**
     * True only when no configured class was created and DefaultAnalyticsAgent was used instead.
     */
    private static boolean useDefault = false;
    /**
     * Link to the following configured agent, or null at the tail; set on the previous agent by
     * createInstance.
     */
    protected AnalyticsAgent nextAgent = null;

    public static AnalyticsAgent createInstance(Context context) {
        assert instance == null;
        // Tail of the chain built so far; it stays unchanged when a class fails, so a failed name
        // is left out of the links.
        AnalyticsAgent previousAgent = null;
        // create instance from config file.
        String[] classNames = OasisUtilHelp.getConfigClassNameArray("analytics_agent_class");

        // Example: names {"A", "", "B"} give instance A and A.nextAgent B, while the empty name
        // creates nothing.
        for (String className : classNames) {
            Logger.i("AnalyticsAgent", "Start to create the AnalyticsAgent:" + className);
            if (className != null) {
                AnalyticsAgent currentAgent = null;
                try {
                    if (className.length() > 0) {
                        Class<?> clazz = Class.forName(className);
                        // Needs an accessible no-argument constructor, which also runs the
                        // listener registration in AnalyticsAgent().
                        currentAgent = (AnalyticsAgent) clazz.newInstance();

                        // The first agent created becomes the head, and each later one is appended
                        // after the current tail.
                        if (previousAgent != null) {
                            previousAgent.nextAgent = currentAgent;
                        } else {
                            instance = currentAgent;

                            Logger.i("AnalyticsAgent", className + " is instance");
                        }

                        previousAgent = currentAgent;
                    }

                } catch (ClassNotFoundException e) {
                    Logger.e("AnalyticsAgent", "Throw ClassNotFoundException :" + className, e);
                } catch (IllegalAccessException e) {
                    Logger.e("AnalyticsAgent", "Throw IllegalAccessException :" + className, e);
                } catch (InstantiationException e) {
                    Logger.e("AnalyticsAgent", "Throw InstantiationException :" + className, e);
                }
            }
            Logger.i("AnalyticsAgent", "Create the AnalyticsAgent:" + className + " success");
        }

        // Reached when the array is empty or every entry was null, empty or failed to load.
        if (instance == null) {
            Logger.i("AnalyticsAgent", "Create default AnalyticsAgent.");
            instance = new DefaultAnalyticsAgent();
            useDefault = true;
        }

        return instance;
    }

    public static AnalyticsAgent getInstance() {
        assert instance != null;

        return instance;
    }

    /**
     * Runs for every agent, including chained ones and the default, so each is registered with
     * both listener sources on its own.
     */
    public AnalyticsAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    /**
     * Reads the static flag, so every agent in the process gives the same answer.
     */
    public boolean isUseDefault() {
        return useDefault;
    }

    /**
     * Undoes the two registrations made by the constructor.
     */
    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }
    /*
     * 上传日志
     * @param begin 开始时间
     * @param end 结束时间
     * @param userid 用户 userid
     * @param cb 回调函数
     */
    public void uploadLog(long begin, long end, String userid, UploadLogListener cb) {}

    /*
     * 日志上报
     */
    public abstract void reportEvent(String sendData);

    /*
     * 发送事件
     */
    public abstract void monitorEvent(String category,String serviceType, String behaviorType, String extendData);

    /*
     * 	启动事件
     */
    public void onLaunchEvent() { }

    public void customizeLaunchEvent(String level2) { }

    /*
     *	模拟器检测
     */
    public void isEmulator(EmulatorListener listener) { }

    // ApplicationListener
    @Override
    public void attachBaseContext(Context base) {
    }

    /**
     * Lifecycle hooks from here on are empty so a subclass overrides only those it needs.
     */
    @Override
    public void onApplicationCreate(Application application) {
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

    // activity listener
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBackground() {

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
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * The default returns false, reporting the key event as not handled by this agent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

}

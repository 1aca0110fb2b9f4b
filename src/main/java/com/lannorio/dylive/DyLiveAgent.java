/*
 * Base for an integration whose operations, such as start, stop, pause, resume, user and token
 * updates, do nothing here. createInstance builds a single shared instance from the class named
 * under the "dylive_agent_class" config key, or falls back to DefaultDyLiveAgent and records that
 * in useDefault. Each instance registers itself for application and activity lifecycle callbacks
 * in its constructor and unregisters in finalize. Every control method and lifecycle hook here is
 * empty or returns false, so an implementation overrides only what it needs.
 */
package com.lannorio.dylive;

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

import defaults.DefaultDyLiveAgent;

/**
 * 这个类封装动态的客户端接入接口
 */
public abstract class DyLiveAgent implements ApplicationListener, ActivityListener {

    private static DyLiveAgent instance = null;
    /**
     * Static, so isUseDefault reports how the singleton was built, whichever instance is asked.
     */
    private static boolean useDefault = false;

    /**
     * 创建动态SDK的动态接口实例
     */
    public static DyLiveAgent createInstance(Context context) {

        assert(instance == null);

        // An empty class name skips reflection; a class that cannot be loaded or built, or one
        // that is not a DyLiveAgent, is logged and leaves instance null, so the default is used.
        try {
            String className = OasisUtilHelp.getConfigClassName("dylive_agent_class");
            if (className.length() > 0) {
                Class<?> agentClass = Class.forName(className);
                Logger.i("DyLiveAgent", "Create the DyLiveAgent:" + className);
                instance = (DyLiveAgent)agentClass.newInstance();
            }
        } catch (Exception e) {
            Logger.e("DyLiveAgent", "Create dyLive agent failed.", e);
        }

        if (instance == null) {
            Logger.i("DyLiveAgent", "Create default DyLiveAgent.");
            instance = new DefaultDyLiveAgent();
            useDefault = true;
        }

        return instance;
    }

    public static DyLiveAgent getInstance() {
        assert(instance != null);
        return instance;
    }

    /**
     * Registration runs in this base constructor, before any subclass constructor body, so every
     * instance receives lifecycle callbacks as soon as it exists.
     */
    public DyLiveAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    /**
     * 是动态类是否可用
     */
    public boolean isAvailable() { return false; }
    public boolean isUseDefault() { return useDefault; }

    /**
     * 动态账号更新服务器通知
     *
     * @param userInfo JsonString
     */
    public void updateUserInfo(String userInfo) {}

    /**
     * 设置 DebugEnable
     */
    public void setDebug(boolean debug) {}

    public void initialize() {}

    /**
     * 开始直播
     *
     */
    public void startLive() {}

    /**
     * 停止直播
     *
     */
    public void stopLive() {}

    /**
     * 动态是否正在录屏直播
     *
     */
    public boolean isLiving() { return false; }

    /**
     * 设置 State listener
     */
    public void setStateListener(StateChangeListener listener){}

    /**
     * 设置token刷新设置监听
     */
    public void setUpdateTokenListener(UpdateTokenListener listener){}

    /**
     * 取消动态账号授权
     */
    public void revokeAccountAuth(final RevokeAuthListener listener){}

    /**
     * 恢复动态
     */
    public void resumeLive(){}

    /**
     * 暂停动态
     */
    public void pauseLive(){}

    /** Simulated Activity event distribution --begin **/
    @Override
    public void onCreate(Bundle savedInstanceState) {}
    /**
     * The lifecycle hooks here are empty; a subclass overrides only those it needs, and the rest
     * keep doing nothing.
     */
    @Override
    public void onRestart() {}
    @Override
    public void onStart() {}
    @Override
    public void onResume() {}
    @Override
    public void onPause() {}
    @Override
    public void onStop() {}
    @Override
    public void onDestroy() {}
    @Override
    public void onSaveInstanceState(Bundle outState) { }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) { }
    @Override
    public void onNewIntent(Intent intent) {}
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    /**
     * Returning false reports the key event as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    @Override
    public void onBackPressed() {}
    /**
     * Undoes both registrations made in the constructor, in reverse order.
     */
    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    /** Simulated Activity event distribution --end **/

    /** Simulated Activity event distribution --begin **/
    @Override
    public void attachBaseContext(Context context) {}
    /**
     * Application-level hooks from ApplicationListener, also empty in the base.
     */
    @Override
    public void onBackground() {}
    @Override
    public void onForeground() {}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {}
    @Override
    public void onApplicationCreate(Application app) {}
    @Override
    public void onConfigurationChanged(Configuration newConfig) {}
    @Override
    public void onTerminate(Application app) {}
    @Override
    public void onLowMemory(Application app) {}
    @Override
    public void onTrimMemory(Application app, int level) {}
    /** Simulated Activity event distribution --end **/


}

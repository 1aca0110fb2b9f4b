/*
 * Base class for the push implementation, chosen once at startup by reading a configured class
 * name and instantiating it. DefaultPushAgent is the fallback, and a static flag records that the
 * fallback was used. Each agent registers itself with the application and activity listener
 * registries on construction, so it receives lifecycle callbacks. The base versions of those
 * callbacks do nothing except log the notification permission result. requestNotifyPermission asks
 * the current activity for the notification permission on Android 13 and later, and the answer
 * comes back through onRequestPermissionsResult under the same request code.
 */
package com.lannorio.push;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import java.util.Arrays;

public abstract class PushAgent implements ApplicationListener, ActivityListener
{
    private static PushAgent instance;
    /**
     * Static, so isUseDefault gives the same answer whatever instance it is called on; it is only
     * ever set to true and never cleared.
     */
    private static boolean usingDefault = false;

    /**
     * Runs for every subclass too, including the default, before the subclass constructor body
     * runs; finalize undoes both registrations.
     */
    public PushAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    static public PushAgent createInstance(Context context) {
        assert instance == null;

        try {
            String className = OasisUtilHelp.getConfigClassName("push_agent_class");
            // An empty name skips reflection and goes to the default. A null name throws here and
            // also ends in the default through the catch.
            if (className.length() > 0) {
                Class<?> pushAgent = Class.forName(className);
                Logger.i("PushAgent", "Create the PushAgent:" + className);
                // Needs a public no-argument constructor and a PushAgent subclass; otherwise the
                // exception is logged and the default is used.
                instance = (PushAgent) pushAgent.newInstance();
            }
        } catch (Exception e) {
            Logger.e("PushAgent", "Create push agent failed.", e);
        }

        if (instance == null) {
            Logger.i("PushAgent", "Create default PushAgent.");
            instance = new DefaultPushAgent();
            usingDefault = true;
        }

        return instance;
    }

    static public PushAgent getInstance() {
        assert instance != null;

        return instance;
    }

    // 客户端需要实现的接口
    public abstract void setPushCallback(PushListener listener);
    public abstract void tryEnableNotification(boolean enable);
    public boolean isUseDefault() {
        return usingDefault;
    }

    /**
     * These local notification hooks do nothing in the base class and never call the listener
     * unless a subclass overrides them.
     */
    public void localNotifyAfter(String title, String content, long delayInSeconds, String keyID, String extraID, LocalPushListener listener) {}
    public void localNotifyAt(String title, String content, String date, String keyID, String extraID, LocalPushListener listener) {}
    public void removeAllLocalNotification() {};
    public void removeLocalNotification(String keyID) {}
    public void repeatDayLocalNotify(String title, String content, String date, String keyID, String extraID, LocalPushListener listener) {}
    public void repeatWeekLocalNotify(String title, String content, String date, String keyID, String extraID, LocalPushListener listener) {}
    public void repeatMonthLocalNotify(int timeInterval, String title, String content, String date, String keyID, String extraID, LocalPushListener listener) {}
    public void repeatLocalNotify(String title, String content, long timeInterval, String keyID, String extraID, LocalPushListener listener) {}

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
    // 1437204481: 通知权限申请的 requestCode
    if (requestCode == 1437204481) {
        Logger.i("PushAgent", "onRequestPermissionsResult: requestCode == " + requestCode
                + ", permissions == " + Arrays.toString(permissions)
                + ", grantResults == " + Arrays.toString(grantResults));
    }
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
 * Mirrors the constructor so that a collected agent is removed from both listener registries; it
 * runs only if the garbage collector finalizes the object.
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
public void onForeground(){
}

@Override
public void onBackground(){
}

// 主动向系统申请通知权限；找不到 Activity 或出现异常时返回 false
public boolean requestNotifyPermission() {
    try {
        // The runtime notification permission exists from API 33 (TIRAMISU); older versions fall
        // through to the true return below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Activity currentActivity = ActivityManager.getActivity();
            if (null != currentActivity) {
                if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    Logger.i("PushAgent", "requestNotifyPermission: already granted POST_NOTIFICATIONS permission.");
                    return true;
                }

                Logger.i("PushAgent", "requestNotifyPermission: requesting POST_NOTIFICATIONS permission in " + currentActivity.getClass().getName() + " ..." );
                // The request is asynchronous: the dialog result arrives later in
                // onRequestPermissionsResult with this request code. The true returned next means
                // the request was sent, not that permission was granted.
                ActivityCompat.requestPermissions(
                        currentActivity,
                        new String[]{
                                Manifest.permission.POST_NOTIFICATIONS
                        },
                        1437204481
                );
                return true;
            } else {
                // Without a current activity the request cannot be shown, so false is returned.
                Logger.e("PushAgent", "requestNotifyPermission error: not found GameActivity!");
                return false;
            }
        }
        Logger.i("PushAgent", "requestNotifyPermission: don't need requestNotifyPermission, because Build.VERSION.SDK_INT=" + android.os.Build.VERSION.SDK_INT + " < 33");
        return true;
    } catch (Exception e) {
        Logger.e("PushAgent", "requestNotifyPermission has an exception: " + e);
        return false;
    }
}
}

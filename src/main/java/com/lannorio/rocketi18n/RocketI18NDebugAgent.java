/*
 * Exposes the Rocket SDK's debug, BOE and sandbox switches to the platform's debug-settings agent.
 * Each call uses the Activity that ActivityManager reports at the time. Setting BOE or sandbox
 * also posts a long toast to the main thread, telling the user to restart the client.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.debugsetting.DebugSettingAgent;

public class RocketI18NDebugAgent extends DebugSettingAgent {
    final String TAG = "RocketI18NDebugAgent";
    /**
     * A handler bound to the main looper, so the toasts can be shown even when these setters are
     * called from another thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    @Override
    public void setDebug(boolean isDebug) {
        final  Activity activity = ActivityManager.getActivity();
        Rocket.getInstance().setDebug(activity, isDebug);
    }
    @Override
    public boolean isDebugEnable() {
        return  Rocket.getInstance().isDebugEnable();
    }
    @Override
    public void setBOEEnable(boolean isBOEEnabled,String boeConfig) {
        Logger.d(TAG,"setBOEEnable,"+boeConfig);
         final Activity activity = ActivityManager.getActivity();
        Rocket.getInstance().setBOEEnable(activity,isBOEEnabled,boeConfig);
        // The toast is posted after the SDK call has returned. The Activity it uses is the one
        // captured above, not the one current when the toast runs.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "请重启客户端!", Toast.LENGTH_LONG).show();
            }
        });
        Logger.d(TAG,"setBOEEnable,3");
    }
    @Override
    public boolean isBOEEnable() {
        final Activity activity = ActivityManager.getActivity();
        return Rocket.getInstance().isBOEEnable(activity);
    }
    @Override
    public void setSandboxEnable(boolean enableSandbox){
         // Unlike setBOEEnable, both the Activity lookup and the SDK call run later on the main
         // thread. So the sandbox switch has not changed yet when this method returns.
         mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                final Activity activity = ActivityManager.getActivity();
                Toast.makeText(activity, "请重启客户端!", Toast.LENGTH_LONG).show();
                Rocket.getInstance().setSandboxEnable(activity,enableSandbox);
            }
        });
    }
    @Override
    public boolean isSandboxEnable(){
        final Activity activity = ActivityManager.getActivity();
        return Rocket.getInstance().isSandboxEnable(activity);
    }
}

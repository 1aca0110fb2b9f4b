/*
 * Holds the debug-setting implementation. The class named by "debug_agent_class" is created by
 * reflection, with DefaultAgent from the defaults package as the fallback when the name is empty
 * or creation throws. Unlike the other agents, getInstance creates the instance on first use from
 * the application context. createInstance has no guard, so calling it again replaces an existing
 * instance.
 */
package com.lannorio.debugsetting;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import defaults.DefaultAgent;

/**
 * 调试设置代理
 */
public abstract class DebugSettingAgent {
    private static DebugSettingAgent instance;
    private static boolean useDefault = false;

    public static DebugSettingAgent createInstance(Context context) {
        try {
            String className = OasisUtilHelp.getConfigClassName("debug_agent_class");

            if ( className.length() > 0) {
                Class<?> debugSettingAgentClass = Class.forName(className);
                Logger.i("DebugSettingAgent", "Create the DebugSettingAgent:" + className);
                instance = (DebugSettingAgent)debugSettingAgentClass.newInstance();
            }
        }
        catch (Exception e) {
            Logger.e("DebugSettingAgent", "Create anti agent failed.", e);
        }

        if (instance == null) {
            Logger.i("DebugSettingAgent", "Create default DebugSettingAgent.");
            instance = new DefaultAgent();
            useDefault = true;
        }

        return instance;
    }

    /**
     * 获取调试设置代理
     *
     * @return 调试设置
     */
    public static DebugSettingAgent getInstance() {
        if (instance == null) {
            Context context = OasisApplication.getApplicationContext();
            createInstance(context);
        }
        return instance;
    }

    /**
     * 是否允许调试
     *
     * @return true代表允许调试，否则代表不允许进行调试
     */
    public abstract boolean isDebugEnable();

    /**
     * The base class reports sandbox and BOE as off, and its setters below do nothing, so only a
     * subclass can turn them on.
     */
    public boolean isSandboxEnable(){
        return false;
    }

    public boolean isBOEEnable() {
        return false;
    }

    public abstract void setDebug(boolean debug);

    public void setSandboxEnable(boolean enable){}

    public void setBOEEnable(boolean enable, String ip) {}
}

/*
 * Keeps one process-wide AppsFlyer agent: createInstance reads the appsflyer_agent_class config
 * entry, builds that class by reflection or falls back to DefaultAppsFlyerAgent, and getInstance
 * returns it afterward. Each agent registers for application and activity callbacks in its
 * constructor and unregisters in finalize.
 */
package com.lannorio.appsflyer;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

public abstract class AppsFlyerAgent implements ApplicationListener, ActivityListener
{
    private static AppsFlyerAgent instance;

    protected static Context appContext;

    private static boolean useDefault = false;

    public AppsFlyerAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    public static AppsFlyerAgent createInstance(Context context)
    {
        assert instance == null;
        // Stored before the reflective construction so a subclass constructor can already read
        // appContext.
        appContext = context;

        try
        {
            String className = OasisUtilHelp.getConfigClassName("appsflyer_agent_class");

            // A null name throws on length(), and a class that is not an AppsFlyerAgent fails the
            // cast with ClassCastException. The catch below turns either case into the default
            // fallback.
            if (className.length() > 0)
            {
                Class<?> clazz = Class.forName(className);
                Logger.i("AppsFlyerAgent","Create the AppsFlyerAgent:" + className);
                instance = (AppsFlyerAgent) clazz.newInstance();
            }
        }
        catch (Exception e)
        {
            Logger.e("AppsFlyerAgent","Create AppsFlyerAgent failed.", e);
        }

        if(instance == null)
        {
            Logger.i("AppsFlyerAgent","Create default AppsFlyerAgent.");
            instance = new DefaultAppsFlyerAgent();
            useDefault = true;
        }

        return instance;
    }

    /**
     * Returns null if createInstance has not run and assertions are disabled.
     */
    public static AppsFlyerAgent getInstance() { assert null != instance; return instance; }

    public abstract void   setAFAttributionListener(AFAttributionListener listener);
    public abstract void   setAFDeeplinkListener(AFDeeplinkListener listener);
    public abstract String getAppsFlyerUID();

    public boolean  isUseDefault() { return useDefault; }

    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }
}

/*
 * Holds one process-wide floating-window agent whose class is read from configuration and loaded
 * by reflection, falling back to DefaultFloatWindowAgent when the name is empty or creation
 * throws. createInstance must run before getInstance, and it stores the context in appContext for
 * subclasses.
 */
package com.lannorio.floatwindow;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class FloatWindowAgent
{
    private static FloatWindowAgent instance;

    protected static Context appContext = null;

    public static FloatWindowAgent createInstance(Context context)
    {
        // Checked only when Java assertions are enabled; otherwise a repeated call overwrites
        // appContext and may replace the stored agent.
        assert (instance == null);
        appContext = context;

        try
        {
            String className = OasisUtilHelp.getConfigClassName("float_window_agent_class");
            if (className.length() > 0)
            {
                // The configured class needs a public no-argument constructor and must extend
                // FloatWindowAgent, or the exception is logged below and the default is used.
                Class<?> clazz = Class.forName(className);
                Logger.i("FloatWindowAgent", "Create the FloatWindowAgent:" + className);

                instance = (FloatWindowAgent) clazz.newInstance();
            }
        } catch (Exception e)
        {
            Logger.e("FloatWindowAgent", "Create FloatWindowAgent failed.", e);
        }

        if (instance == null)
        {
            Logger.i("FloatWindowAgent", "Create default FloatWindowAgent.");

            instance = new DefaultFloatWindowAgent();
        }

        return instance;
    }

    public static FloatWindowAgent getInstance()
    {
        assert (instance != null);
        return instance;
    }

    /**
     * 是否支持悬浮窗口
     * @return boolean
     */
    abstract public boolean isSupportFloatingWindow();

    abstract public void show18PlusFloatingWindow(String params);

    abstract public void hide18PlusFloatingWindow();
}

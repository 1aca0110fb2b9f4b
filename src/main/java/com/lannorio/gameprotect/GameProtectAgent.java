/*
 * Keeps one process-wide game-protection agent, chosen from a configured class name by reflection,
 * or DefaultGameProtectAgent when the name is empty or creation throws. Each agent registers
 * itself as an application and activity listener on construction and unregisters in finalize.
 * defaultUsed records whether the fallback was taken, and isUseDefault reports it. createInstance
 * must be called before getInstance.
 */
package com.lannorio.gameprotect;

import android.content.Context;
import android.util.Log;

import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import gameprotectimpl.DefaultGameProtectAgent;

public abstract class GameProtectAgent implements ApplicationListener, ActivityListener
{
    private static GameProtectAgent instance;

    //是否是默认的
    private static boolean defaultUsed = false;

    static public GameProtectAgent createInstance(Context context)
    {
        assert (instance == null);

        try
        {
            String className = OasisUtilHelp.getConfigClassName("game_protect_agent_class");
            if (className.length() > 0)
            {
                Class<?> clazz = Class.forName(className);
                Log.i("GameProtectAgent", "Create the GameProtectAgent:" + className);

                instance = (GameProtectAgent) clazz.newInstance();
            }
        } catch (Exception e)
        {
            // Covers class-not-found, instantiation and a failed cast alike; instance stays null,
            // so the default below is created.
            Log.e("GameProtectAgent", "Create GameProtect agent failed.", e);
        }

        if (instance == null)
        {
            Log.i("GameProtectAgent", "Create default GameProtectAgent.");
            instance = new DefaultGameProtectAgent();

            // Static, so every agent answers the same from isUseDefault; it stays false when a
            // configured class was created.
            defaultUsed = true;
        }

        return instance;
    }

    static public GameProtectAgent getInstance()
    {
        assert (instance != null);
        return instance;
    }

    @Override
    public void finalize()
    {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    /**
     * Runs for every subclass too, because both Class.newInstance and new DefaultGameProtectAgent
     * go through this super constructor, so each agent is hooked into application and activity
     * callbacks as soon as it exists.
     */
    public GameProtectAgent()
    {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    /**
     * 对安全SDK传入用户的相关信息
     */
    public void setUserInfoForSecure(int type, String key, String value)
    {

    }

    public void setPriority(int type)
    {

    }

    public boolean isUseDefault()
    {
        return defaultUsed;
    }
}

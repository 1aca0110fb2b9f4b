/*
 * Keeps one process-wide logging agent chosen from a configured class name by reflection, falling
 * back to DefaultLogAgent when the name is empty or creation throws. Each agent registers as an
 * application and activity listener in its constructor and unregisters in finalize, so it receives
 * the lifecycle callbacks declared below. Every callback and Log are empty in this base and
 * onKeyDown returns false, so a subclass overrides only the events it needs. createInstance must
 * run before getInstance.
 */
package com.lannorio.log;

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

import logimpl.DefaultLogAgent;

public abstract class LogAgent implements ApplicationListener, ActivityListener
{
    private static LogAgent instance;
    
	public static LogAgent createInstance(Context context)
	{
		// Checked only when assertions are enabled; without them a second call keeps the existing
		// agent unless a configured class is created again, which replaces it.
		assert (instance == null);

        try
        {
            String className = OasisUtilHelp.getConfigClassName("log_agent_class");
            if(className.length() > 0)
            {
                Class<?> agentClass = Class.forName(className);
                Logger.i("LoggerAgent", "Create the LogAgent:" + className);

                instance = (LogAgent) agentClass.newInstance();
            }
        } catch (Exception e)
        {
            // Covers class-not-found, instantiation and a failed cast alike; instance stays null,
            // so the default below is used.
            Logger.e("LogAgent", "Create log agent failed.", e);
        }

        if (instance == null)
        {
            Logger.i("LogAgent", "Create default LogAgent.");

            instance = new DefaultLogAgent();
        }

		return instance;
	}
	
	public static LogAgent getInstance()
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
     * Every subclass passes through this constructor, so an agent is hooked into OasisApplication
     * and ActivityManager as soon as it is created.
     */
    public LogAgent()
    {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    @Override
    public void onTerminate(Application application)
    {

    }

    /**
     * No-op in the base; a code and content pair passed here is dropped unless a subclass
     * overrides it.
     */
    public void Log(int code,String content)
    {

    }

    @Override
    public void onApplicationCreate(Application application)
    {

    }

    @Override
    public void onTrimMemory(Application application, int level)
    {

    }

    @Override
    public void onLowMemory(Application application)
    {

    }

    @Override
    public void attachBaseContext(Context base)
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onRestart()
    {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {

    }

    @Override
    public void onBackground()
    {

    }

    @Override
    public void onForeground()
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {

    }

    /**
     * Returns false in the base; it is the only callback here that yields a result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return false;
    }
}

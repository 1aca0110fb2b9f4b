/*
 * Selects and holds one process-wide notice agent. createInstance reads a configured class name,
 * builds that class by reflection, and falls back to DefaultNoticeAgent when the name is empty or
 * any step throws; the fallback is recorded in a static flag. getInstance only returns the stored
 * object, so createInstance must run first. Every agent registers itself for application and
 * activity lifecycle callbacks when constructed and unregisters in finalize. The empty callback
 * bodies let subclasses override only what they need, while fetchNotice must be supplied by each
 * subclass.
 */
package com.lannorio.notice;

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

public abstract class NoticeAgent implements ApplicationListener, ActivityListener {

	/**
	 * Set by createInstance and read by getInstance.
	 */
	private static NoticeAgent instance = null;

	/**
	 * Static, so it describes how the stored instance was made rather than any one object.
	 */
	private static boolean useDefault = false;

	/**
	 * 创建一个Notice Agent对象
	 */
	public static NoticeAgent createInstance(Context context) 
	{
		// Assertions are only checked when enabled at runtime.
		assert(instance == null);

		try 
		{
			String className = OasisUtilHelp.getConfigClassName("notice_agent_class");
			// An empty name skips reflection and leads to the default agent below.
			if (className.length() > 0)
			{
				Class<?> clazz = Class.forName(className);
				Logger.i("NoticeAgent", "Create the NoticeAgent:" + className);
				// newInstance needs an accessible no-argument constructor; a missing class or
				// failed cast is caught below, leaving instance null.
				instance = (NoticeAgent)clazz.newInstance();
			}
		} 
		catch (Exception e) 
		{
			Logger.e("NoticeAgent", "Create notice agent failed.", e);
		}

		// Reached when no class was configured or reflection failed.
		if (instance == null) {
			Logger.i("NoticeAgent", "Create default NoticeAgent.");
			instance = new DefaultNoticeAgent();
			useDefault = true;
		}

		return instance;
	}

	static public NoticeAgent getInstance() 
	{	
		assert(instance != null);
		return instance;
	}

	//***************************
	//实现ApplicationListener，ActivityListener接口
	//***************************
	
	public NoticeAgent() 
	{
		// Runs for every agent, including the default one, so subclasses receive lifecycle
		// callbacks without extra setup.
		OasisApplication.registerListener(this);
		ActivityManager.registerListener(this);
	}
	
	/**
	 * Unregisters in the reverse order of registration.
	 */
	public void finalize() {
		ActivityManager.unregisterListener(this);
		OasisApplication.unregisterListener(this);
	}

	public abstract void fetchNotice(String paramsJson, NoticeListener listener);

	public boolean isUseDefault()
	{
		return useDefault;
	}

	//***************************
	//避免继承类需要实现上面接口中的所有方法
	//***************************
	
	@Override
	public void onApplicationCreate(Application application)
	{
	}	
	@Override
	public void onLowMemory(Application application)
	{
	}	
	@Override
	public void onTerminate(Application application)
	{
	}
	@Override
	public void attachBaseContext(Context base) 
	{
	}	
	@Override
	public void onTrimMemory(Application application, int level) 
	{
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	}
	@Override
	public void onRestart()
	{
	}
	@Override    
	public void onStart() 
	{
	}
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) 
	{
	}
	@Override    
	public void onResume() 
	{
	}
	@Override    
	public void onPause() 
	{
	}
	@Override  
	public void onSaveInstanceState(Bundle outState) 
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	}
	@Override
	public void onNewIntent(Intent intent)
	{
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) 
	{
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning false leaves the key event unconsumed by this agent.
		return false;
	}
	@Override
	public void onBackPressed() 
	{
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onForeground() {

	}

	@Override
	public void onBackground() {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}
}

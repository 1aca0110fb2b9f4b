/*
 * Picks one downloader implementation for the app: it loads a class named in configuration by
 * reflection, or falls back to DefaultDownloaderAgent, and stores it as a process-wide singleton.
 * Callers must call createInstance before getInstance. Constructing any agent registers it for
 * application and activity callbacks, and finalize unregisters it. Lifecycle hooks do nothing by
 * default, so subclasses override only what they need. A static global listener is shared by every
 * subclass, and a static helper reads a local text file.
 */
package com.lannorio.downloader;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class DownloaderAgent implements ActivityListener, ApplicationListener{
	private static DownloaderAgent instance;
	/**
	 * Set only when the fallback agent is created; being static, it describes the singleton rather
	 * than the object isInstanceUsed is called on.
	 */
	private static boolean useDefault = false;
	/**
	 * Set through setGlobalCallback and protected so subclasses can report to it; all agents share
	 * one value.
	 */
	protected static GlobalDownloaderListener listener;
    public DownloaderAgent()
    {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }
    public static DownloaderAgent createInstance(Context context)
    {
		// Asserts run only when assertions are enabled, so a second call otherwise just replaces
		// the singleton.
		assert(instance == null);
		try {
			String downloaderAgentClass = OasisUtilHelp.getConfigClassName("downloader_agent_class");
			// An empty configured name skips reflection and leads straight to the default agent.
			if (downloaderAgentClass.length() > 0) {
				Logger.i("DownloaderAgent","Create the DownloaderAgent:" + downloaderAgentClass);
				Class<?> cls = Class.forName(downloaderAgentClass);
				// Needs a public no-argument constructor; that constructor runs this class's
				// constructor, which registers the new agent as a listener.
				instance = (DownloaderAgent) cls.newInstance();
			} 
		} catch (Exception e) {
			Logger.e("DownloaderAgent","Create downloader agent failed.", e);
		}
		
		if (instance == null) {
			Logger.i("DownloaderAgent","Create default DownloaderAgent.");
			instance = new DefaultDownloaderAgent();
			useDefault = true;
		}
		return instance;
    }

	public static DownloaderAgent getInstance()
	{
		// Returns null when createInstance was never called and assertions are disabled.
		assert(instance != null);
		return instance;
	}

	public boolean isUseDefault()
	{
		return useDefault;
	}
	public abstract void init(String resPath, String resUrl, String appId);
	public abstract String getHadesSDKVersion();
	public abstract void setWorkerCount(int workerCount);
	public abstract int getWorkerCount();
	public abstract int createBatchDownload(String updateInfoUrl, boolean isSilence, boolean isMobile);
	public abstract void resumeDownload(int downloadId);
	public abstract void pauseDownload(int downloadId);
	public abstract void stopDownload(int downloadId, boolean removePackage);
	public abstract void setThrottleNetSpeed(int downloadId, int speed);
	public abstract void setOnlyWifi(int downloadId, boolean flag);
	public abstract void unRegisterDownloadMultiListener(int downloadId);
	public abstract String readContent(String url, ReadContentListener listener);
	public abstract String getDownloadMultiInfo(int downloadId);
	/**
	 * Default no-op activity callbacks; subclasses override the ones they react to.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {}

	public void onBackPressed(){}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Default answer when no subclass override handles the key.
		return false;
	}

	public void onConfigurationChanged(Configuration newConfig) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {}

	public void onNewIntent(Intent intent) {}

	public void onSaveInstanceState(Bundle outState) {}

	public void onStart() {}

	public void onPause() {}

	public void onResume() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onCreate(Bundle savedInstanceState) {}

	public void onRestart() {}

	public void onRestoreInstanceState(Bundle savedInstanceState) {}

	public void finalize() {
		ActivityManager.unregisterListener(this);
		OasisApplication.unregisterListener(this);
	}

	public static String readLocalFile(String path)
	{
		String filecontent = "";
		File f = new File(path);
		try
		{
			InputStream instream = new FileInputStream(f);
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line = "";
			while (( line = buffreader.readLine()) != null)
				filecontent += line + "\n";
			instream.close();
		}
		catch (FileNotFoundException e)
		{
			Log.d("DownloaderAgent", "The File" + path + "doesn't not exist.");
		}
		catch (IOException e)
		{
			Log.d("DownloaderAgent", e.getMessage());
		}
		finally
		{
		    // Returning in finally yields "" for a missing file and the lines read so far after a
		    // read error.
		    return filecontent;
		}
	}

	/**
	 * Default no-op application callbacks, overridden as needed by subclasses.
	 */
	public void onLowMemory(Application app) {

	}

	public void onTrimMemory(Application app, int level) {

	}
	public void onTerminate(Application app) {

	}
	public void attachBaseContext(Context base) {

	}


	public void onApplicationCreate(Application app) {

	}

	public void onForeground() {
		
	}

	public void onBackground() {
		
	}

	public static void setGlobalCallback(GlobalDownloaderListener listener) {
		Logger.d("DownloaderAgent","setGlobalCallback");
		// Replaces any listener set earlier, for all agents at once.
		DownloaderAgent.listener = listener;
	}
}

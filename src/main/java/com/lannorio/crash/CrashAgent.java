/*
 * Builds a chain of crash-reporting agents from the configured class-name list and exposes its
 * head as the shared instance. createInstance instantiates each named class by reflection, makes
 * the first success the instance and links every later one through nextAgent. DefaultCrashAgent
 * stands in when none succeeds. Each constructed agent registers itself for application and
 * activity lifecycle callbacks, which the base class ignores through empty hooks that subclasses
 * override, while logging, user data and exception posting stay abstract.
 */
package com.lannorio.crash;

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

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CrashAgent implements ApplicationListener, ActivityListener
{
    private static CrashAgent instance;
    private static boolean useDefault = false;
    /**
     * Next agent in the chain, with null marking the tail; the base class never reads it, so
     * forwarding is up to subclasses.
     */
    protected CrashAgent nextAgent = null;

    /**
     * Registration happens in the constructor, so every agent built by createInstance, chained or
     * default, receives lifecycle events on its own.
     */
    public CrashAgent()
    {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    public static CrashAgent createInstance(Context context)
    {
        assert instance == null;

        String[] classNames = OasisUtilHelp.getConfigClassNameArray("crash_agent_class");
        // Tail of the chain built so far; instance stays pointed at its head.
        CrashAgent agent = null;
        for(String className : classNames){
            Logger.i("CrashAgent", "Start to create the CrashAgent: " + className);

            // Null and empty entries are skipped without breaking the chain.
            if(className != null){
                try {
                    if ( className.length() > 0) {
                        Class<?> agentClass = Class.forName(className);
                        CrashAgent nextAgent = (CrashAgent)agentClass.newInstance();
                        // Example: names A, B, C give instance=A, A.nextAgent=B, B.nextAgent=C; if
                        // B fails to load, A links straight to C.
                        if (agent != null) {
                            agent.nextAgent = nextAgent;
                            agent = agent.nextAgent;
                        } else {
                            agent = nextAgent;
                            instance = agent;
                            Logger.i("CrashAgent", className + " is instance");
                        }
                        Logger.i("CrashAgent", "Create the CrashAgent:" + className + " success");
                    }
                }
                catch (ClassNotFoundException e) {
                    Logger.e("CrashAgent", "Throw ClassNotFoundException :" + className, e);
                }catch (IllegalAccessException e) {
                    Logger.e("CrashAgent", "Throw IllegalAccessException :" + className, e);
                }
                catch (InstantiationException e) {
                    Logger.e("CrashAgent", "Throw InstantiationException :" + className, e);
                }catch (NoClassDefFoundError e) {
                    Logger.e("CrashAgent", "Throw InstantiationException :" + className, e);
                }
            }

        }

        // Reached when the list yields no agent; useDefault records that the fallback was taken.
        if (instance == null) {
            Logger.i("CrashAgent", "Create default CrashAgent.");
            instance = new DefaultCrashAgent();
            useDefault = true;
        }
        return instance;
    }

    public static CrashAgent getInstance()
    {
        assert instance != null;
        return instance;
    }

    /**
     * Reads the static flag, so every agent in the chain reports the same value.
     */
    public boolean isUseDefault()
    {
        return useDefault;
    }

    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    /**
     * The empty lifecycle and utility hooks below let subclasses override only the events they
     * need; onKeyDown simply returns false.
     */
    public void onCreate(Bundle savedInstanceState) {}
    public void onRestoreInstanceState(Bundle savedInstanceState) {}
    public void onSaveInstanceState(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onStop() {}
    public void onRestart() {}
    public void onPause() {}
    public void onResume() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }
    public void onBackPressed() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    public void onWindowFocusChanged(boolean hasFocus) {}

    public void onApplicationCreate(Application application) {}
    public void onLowMemory(Application application) {}
    public void onTerminate(Application application) {}
    public void onTrimMemory(Application application, int level) {}

    public void onForeground() {}
    public void onBackground() {}

    public void cleanLogFiles(long leastDate) {}
    public void uploadFileAtPath(String logType,String filePath,String requestUrl,String from,CrashListener callback) {}

    public void addTags(String key) {}
    public void addCustomCrashParams(String parms){}
    public void setPatchVersion(String patch) {}
    public void setScriptStackCallback(IScriptCallback callback){}


    //上传native的日志
    public void uploadNativeLog() {
        
    }

    public void attachBaseContext(Context base){}

    /**
     * Flattens a JSON object into string pairs and logs each pair. A parse failure is logged and
     * yields an empty map. Because the return sits in finally, the map is returned even if some
     * other exception escapes the try, and entries read before a failure are kept.
     */
    protected Map<String, String> getMapFromJson(String result)
    {
        Map<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jo = new JSONObject(result);
            Iterator<String> it = jo.keys();

            String key = "";
            String value = "";

            while (it.hasNext()) {
                key = it.next();
                value = jo.getString(key);
                Logger.i("getMapFromJson","map key:"+key+  "  value:"+value);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.i("getMapFromJson","wrong parameter");
        } finally {
            return map;
        }
    }

    public abstract void setUserSceneTag(int tag);

    public abstract void setUserID(String id);

    public abstract void verbose(String tag, String msg);

    public abstract void debug(String tag, String msg);

    public abstract void info(String tag, String msg);

    public abstract void warn(String tag, String msg);

    public abstract void error(String tag, String msg);

    public abstract void postException(String crashType, String message, String stackTrace);

    public abstract void postExceptionWithParams(String crashType, String message, String stackTrace, String logcatMain, String logcatSystem);

    public abstract void putUserData(String key, String value);

    public abstract void removeUserData(String key);
}

/*
 * Holds one process-wide multi-channel agent, created by reflection from a configured class name
 * or as DefaultMultiChannelAgent when the name is empty or creation throws. It keeps a table of
 * named string-to-string handlers: registerMessiMethod adds or replaces an entry, and
 * callMessiMethod looks the name up and runs it. An exit listener set through setExitListener is
 * notified when exitGame is called. Most channel hooks are empty here for subclasses to override,
 * and the agent registers for application and activity callbacks on construction.
 */
package com.lannorio.multiplechannel;

import android.content.Context;
import android.util.Log;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

import java.util.HashMap;
import java.util.Map;

public class MultiChannelAgent implements ApplicationListener, ActivityListener
{
    private static MultiChannelAgent instance;
	private static boolean defaultUsed = false;

    /**
     * Filled by the constructor and registerMessiMethod and read by callMessiMethod; being public,
     * other code can also change it directly.
     */
    public final Map<String, MessiMethod> messiMethodMap = new HashMap<String, MessiMethod>();

    private MultiChannelExitListener exitListener = null;

    public native void nativeMessiMethodCallback(String methodName, String param);

    static public MultiChannelAgent createInstance(Context context)
    {
        assert (instance == null);

        try
        {
            String className = OasisUtilHelp.getConfigClassName("multiple_channel_agent_class");
            if (className.length() > 0)
            {
                Log.i("MultiChannelAgent", "Create the MultiChannelAgent:" + className);
                Class<?> clazz = Class.forName(className);

                instance = (MultiChannelAgent) clazz.newInstance();
            }
        } catch (Exception e)
        {
            Log.e("MultiChannelAgent", "Create Multiple Channel agent failed.", e);
        }

        if (instance == null)
        {
			Log.i("MultiChannelAgent", "Create default MultiChannelAgent.");
			instance = new DefaultMultiChannelAgent();
			// Static flag read by isUseDefault; it stays false when a configured class was
			// created.
			defaultUsed = true;
        }

        return instance;
    }

    static public MultiChannelAgent getInstance()
    {
        assert (instance != null);
        return instance;
    }

    // 注册测试用的messi方法
    public MultiChannelAgent()
    {
    	// Runs before any subclass constructor body, so every agent starts with this entry; for
    	// example callMessiMethod("TestMessiMethod", "abc") logs, passes both strings to the
    	// native callback and returns "abc".
    	registerMessiMethod("TestMessiMethod", (methodName, param) -> {
			Logger.w("MultiChannelAgent", "TestMessiMethod: name == " + methodName + ", params == " + param);
			nativeMessiMethodCallback(methodName, param);
			return param;
		});

        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    @Override
    public void finalize()
    {
		ActivityManager.unregisterListener(this);
		OasisApplication.unregisterListener(this);
	}

    /**
     * 注册messi方法
     */
    public void registerMessiMethod(String methodName, MessiMethod messiMethod)
    {
        // A duplicate name replaces the earlier handler, including the built-in TestMessiMethod
        // entry.
        messiMethodMap.put(methodName, messiMethod);
    }

    /**
     * 角色登录
     */
    public void enterGame(String json)
    {
        
    }

    /**
     * 新建角色
     */
    public void createNewRole(String json)
    {

    }

    /**
     * 角色登出
     */
    public void roleExit(String json)
    {

    }

    /**
     * 角色升级
     */
    public void roleLevelUp(String json)
    {

    }

    /**
     * 游戏退出
     */
    public void exitGame()
    {
        // With no listener set, exiting does nothing in the base.
        if (exitListener != null) {
            exitListener.onShowCustomExitUI();
        }
    }

    /**
     * messi接口被调用
     */
    public String callMessiMethod(String methodName, String param)
    {
        // An unknown name and a name mapped to null both fall through to the warning and return an
        // empty string, so callers cannot tell a miss from a handler that returned "".
        if (messiMethodMap.containsKey(methodName))
        {
            MessiMethod messiMethod = messiMethodMap.get(methodName);
            if (messiMethod != null)
            {
                return messiMethod.run(methodName, param);
            }
        }

        Logger.w("MultiChannelAgent", "callMessiMethod error: not found messi method '" + methodName + "'!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

        return "";
    }

    public void setAccountListener(MultiChannelAccountListener listener) {

    }

    public void setExitListener( MultiChannelExitListener listener )
    {
        // Replaces any earlier listener; passing null turns off the exit callback.
        this.exitListener = listener;
    }

    public void killProcess() {

    }

    public void openChecker() {

    }

    public boolean isUseDefault()
    {
    	return defaultUsed;
	}
	
	public void showPrivacy(int orientation){

    }
    
    //多渠道--是否支持
    public boolean isAvailable(String keyword){
    	return false;
    }
}

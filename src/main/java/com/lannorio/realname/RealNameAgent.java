/*
 * Holds the single real-name verification agent, built by reflection from a configured class name
 * with DefaultRealNameAgent as the fallback. It also holds the listener that receives verification
 * results pushed through globalVerifyEvent. createInstance must run before getInstance.
 */
package com.lannorio.realname;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class RealNameAgent
{
    protected static Context context;

    static private RealNameAgent instance = null;

    static public RealNameAgent createInstance(Context context)
    {
        assert instance == null;

        // Stored before reflection so the new agent can read the context from its no-argument
        // constructor; a later createInstance call replaces it.
        RealNameAgent.context = context;

        try {
            String className = OasisUtilHelp.getConfigClassName("real_name_agent_class");
            Logger.i("RealNameAgent", "Start to create the RealNameAgent: " + className);
            if (className.length() > 0) {
                Class<?> realNameAgent = Class.forName(className);
                Logger.i("RealNameAgent", "Create the RealNameAgent: " + className);
                instance = (RealNameAgent) realNameAgent.newInstance();

            }
        } catch (Exception e) {
            Logger.e("RealNameAgent", "Create channel agent failed.", e);
        }

        if (instance == null) {
            Logger.i("RealNameAgent", "Create default RealNameAgent.");
            instance = new DefaultRealNameAgent();
        }

        return instance;
    }

    static public RealNameAgent getInstance()
    {
        assert instance != null;

        return instance;
    }

    public abstract void realNameVerify();
    public abstract void hasVerified(RealNameListener listener);
    public abstract void reqRealNameInfo(RealNameListener listener);

    private RealNameListener globalVerifyListener;

    public void setGlobalVerifyListener(RealNameListener listener) {
        globalVerifyListener = listener;
    }

    /**
     * Forwards the result to the listener set by setGlobalVerifyListener; with none set, the event
     * is dropped. The listener belongs to this instance, not to the class.
     */
    public void globalVerifyEvent(boolean isVerified, String json) {
        if (globalVerifyListener != null) {
            globalVerifyListener.onResult(isVerified, json);
        }
    }
}

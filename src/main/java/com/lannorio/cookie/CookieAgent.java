/*
 * Selects the cookie-consent implementation the same way: the class named by "cookie_agent_class"
 * is loaded and built through its no-argument constructor. DefaultCookieAgent is used when the
 * name is empty or any step throws. The result is kept in one static field that getInstance
 * returns without creating anything, so createInstance has to be called first.
 */
package com.lannorio.cookie;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class CookieAgent {
    private static CookieAgent instance;
    protected static Context context;

    public static CookieAgent createInstance(Context context) {
        assert instance == null;

        CookieAgent.context = context;

        try {
            String className = OasisUtilHelp.getConfigClassName("cookie_agent_class");
            Logger.i("CookieAgent", "Start to create the CookieAgent: " + className);
            if (className.length() > 0) {
                Class<?> agentClass = Class.forName(className);
                Logger.i("CookieAgent", "Create the CookieAgent: " + className );
                instance = (CookieAgent)agentClass.newInstance();
            }
        }
        catch (Exception e) {
            // Any exception, including a failed cast, lands here before instance is assigned, so
            // the default below is used.
            Logger.e("CookieAgent", "Create channel agent failed.", e);
        }

        if (instance == null) {
            Logger.i("CookieAgent", "Create default CookieAgent.");
            instance = new DefaultCookieAgent();
        }
        return instance;
    }

    public static CookieAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public abstract void queryCookieSetting(ICookieStatusListener callback);

    public abstract void modifyCookieStatus(boolean value, ICookieStatusListener callback);
}

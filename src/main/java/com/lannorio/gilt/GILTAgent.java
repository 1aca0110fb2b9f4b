/*
 * createInstance first stores the given context in a static field shared with subclasses. It then
 * loads the class named by configuration through reflection, falling back to DefaultGILTAgent on
 * an empty name or any exception, and getInstance returns the stored object afterwards.
 * changeLanguage is concrete, so a configured subclass overrides only what it needs.
 */
package com.lannorio.gilt;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

/**
 * Singleton whose concrete class is named by the "gilt_agent_class" config entry, falling back to
 * DefaultGILTAgent, which only logs.
 */
public abstract class GILTAgent {
    protected static Context context;
    private static GILTAgent instance;

    public static GILTAgent createInstance(Context context) {
        assert instance == null;
        // Assigned before the subclass is instantiated, so the subclass constructor can already
        // read context.
        GILTAgent.context = context;
        try {
            String className = OasisUtilHelp.getConfigClassName("gilt_agent_class");
            Logger.i("GILTAgent", "Start to create the GILTAgent: " + className);
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("GILTAgent", "Create the GILTAgent: " + className);
                instance = (GILTAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e("GILTAgent", "Create GILT agent failed.", e);
        }
        if (instance == null) {
            Logger.i("GILTAgent", "Create default GILTAgent.");
            instance = new DefaultGILTAgent();
        }
        return instance;
    }

    public static GILTAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public void changeLanguage(String languageCode) {
        Logger.i("GILTAgent", "changeLanguage: " + languageCode);
    }
}

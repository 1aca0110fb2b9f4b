/*
 * Follows the same reflective singleton pattern as the other agents. createInstance reads
 * "gift_agent_class", instantiates that class, and falls back to DefaultGiftAgent on an empty name
 * or any exception; getInstance then returns that object. Every instance, the fallback included,
 * registers itself with OasisApplication and ActivityManager in its constructor, so subclasses
 * receive application and activity events through the inherited listener methods.
 */
package com.lannorio.gift;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityListener;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;

/**
 * Singleton whose concrete class is named by the "gift_agent_class" config entry, falling back to
 * DefaultGiftAgent. It listens to the application and the activity, for gift deep links.
 */
public abstract class GiftAgent implements ApplicationListener, ActivityListener {
    protected static final String TAG = "GiftAgent";
    private static GiftAgent instance;

    public static GiftAgent createInstance(Context context) {
        // Enforced only when assertions are enabled.
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("gift_agent_class");
            Logger.i(TAG, "Start to create the GiftAgent: " + className);
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i(TAG, "Create the GiftAgent: " + className);
                instance = (GiftAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Create gift agent failed.", e);
        }
        if (instance == null) {
            Logger.i(TAG, "Create default GiftAgent.");
            instance = new DefaultGiftAgent();
        }
        return instance;
    }

    public static GiftAgent getInstance() {
        assert instance != null;
        return instance;
    }

    /**
     * Runs before any subclass field initializer, so the agent is already registered while the
     * subclass is still being built.
     */
    public GiftAgent() {
        OasisApplication.registerListener(this);
        ActivityManager.registerListener(this);
    }

    @Override
    public void finalize() {
        ActivityManager.unregisterListener(this);
        OasisApplication.unregisterListener(this);
    }

    public abstract void getCDKeyGift(String code, String roleID, String server, GiftListener listener);

    public abstract void getLinkGift(String roleID, String server, GiftListener listener);
}

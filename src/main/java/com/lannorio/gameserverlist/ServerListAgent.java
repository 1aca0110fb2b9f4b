/*
 * createInstance must run before getInstance. It reads a class name from configuration,
 * instantiates it by reflection through its no-argument constructor, and keeps the object in a
 * static field. An empty name, or any exception such as a missing class or a failed cast, leaves
 * the field null, and DefaultServerListAgent is created instead.
 */
package com.lannorio.gameserverlist;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

/**
 * Singleton whose concrete class is named by the "server_list_agent_class" config entry, falling
 * back to DefaultServerListAgent.
 */
public abstract class ServerListAgent {
    /**
     * Shared, non-final log tag that subclasses also log with.
     */
    protected static String TAG = "ServerListAgent";
    private static ServerListAgent instance;

    public static ServerListAgent createInstance(Context context) {
        // Checked only with assertions enabled. Without them, a repeat call keeps the old instance
        // unless the configured class loads again.
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("server_list_agent_class");
            Logger.i(TAG, "Start to create the ServerListAgent: " + className);
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i(TAG, "Create the ServerListAgent: " + className);
                instance = (ServerListAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Create server list agent failed.", e);
        }
        if (instance == null) {
            Logger.i(TAG, "Create default ServerListAgent.");
            instance = new DefaultServerListAgent();
        }
        return instance;
    }

    public static ServerListAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public abstract void getRoleList(RoleListListener listener);

    public abstract void getServerList(String userId, ServerListListener listener);

    public abstract void getServerAndRoleList(String userId, ServerRoleListListener listener);
}

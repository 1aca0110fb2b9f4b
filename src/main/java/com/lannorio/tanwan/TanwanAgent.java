/*
 * Holds one process-wide agent that reports game events and role progress. createInstance reads a
 * class name from configuration, loads it by reflection, and falls back to the do-nothing default;
 * getInstance then returns that same object, so createInstance must run first.
 */
package com.lannorio.tanwan;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class TanwanAgent {
    private static TanwanAgent instance = null;

    public static TanwanAgent createInstance(Context context) {
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("tanwan_agent_class");
            Logger.i("TanwanAgent", "Start to create the TanwanAgent: " + className);
            // An empty configured name skips reflection and leads straight to the default agent.
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("TanwanAgent", "Create the TanwanAgent: " + className);
                instance = (TanwanAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            // Any failure is only logged, such as an unknown class, no usable no-argument
            // constructor, or a class that is not a TanwanAgent.
            Logger.e("TanwanAgent", "Create TanwanAgent failed.", e);
        }
        if (instance == null) {
            Logger.i("TanwanAgent", "Create default TanwanAgent.");
            instance = new DefaultTanwanAgent();
        }
        return instance;
    }

    public static TanwanAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public abstract void eventTrackForTanwan(String event, String param);

    public abstract void eventReportForFirebaseAndAppsflyer(String event, String param);

    public abstract void gameStarted(String gameId);

    public abstract void roleLevelUp(String levelUpInfo);

    public abstract void createNewRole(String createRoleInfo);

    public abstract void enterGameServer(String enterServerInfo);
}

/*
 * Holds one shared age-gate agent whose concrete class is named by the "agegate_agent_class"
 * config entry. createInstance must run once before getInstance, which only returns the stored
 * agent.
 */
package com.lannorio.agegate;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class AgeGateAgent {

    private static AgeGateAgent instance;

    public static AgeGateAgent createInstance(Context context) {
        assert instance == null;
        // create instance from config file.
        try {
            String className = OasisUtilHelp.getConfigClassName("agegate_agent_class");
            Logger.i("AgeGateAgent", "Start to create the AgeGateAgent: " + className);

            // An empty name skips reflection, and any failure in lookup, construction or the cast
            // is logged and swallowed, so the default agent below is used instead.
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("AgeGateAgent", "Create the AgeGateAgent: " + className);
                // Reflection needs the named class to have an accessible no-argument constructor.
                instance = (AgeGateAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e("AgeGateAgent", "Create agegate agent failed.", e);
        }
        if (instance == null) {
            Logger.i("AgeGateAgent", "Create default AgeGateAgent.");
            instance = new DefaultAgeGateAgent();
        }

        return instance;

    }

    public static AgeGateAgent getInstance() {
        assert instance != null;

        return instance;
    }

    public abstract void judgeAgeGate(JudgeAgeGateListener callback);

    public abstract void ageGateDefaultUI(AgeGateStatusListener callback);

    public abstract boolean queryAgeGateStatus();

    public abstract void modifyAgeGateStatus(boolean enable);
}

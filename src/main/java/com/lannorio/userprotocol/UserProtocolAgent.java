/*
 * Holds one process-wide UserProtocolAgent, created by reflection from the class name configured
 * under user_protocol_agent_class. When no name is set or creation fails, DefaultUserProtocolAgent
 * is used instead. createInstance must run before getInstance, which otherwise returns null.
 * Subclasses implement the two guide methods, and the other hooks default to no-ops or false.
 */
package com.lannorio.userprotocol;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class UserProtocolAgent {
    /**
     * Fixed to true in the static block, so the AssertionError checks in createInstance and
     * getInstance never throw.
     */
    private static final boolean assertionsOff;
    protected static Context appContext;
    private static UserProtocolAgent instance;

    static {
        assertionsOff = true;
    }

    public static UserProtocolAgent createInstance(Context context) {
        if (!assertionsOff && instance != null) {
            throw new AssertionError();
        }
        appContext = context;
        try {
            String agentName = OasisUtilHelp.getConfigClassName("user_protocol_agent_class");
            Logger.i("UserProtocolAgent", "Start to create the UserProtocolAgent: " + agentName);
            // An empty name skips reflection; a null name would throw NullPointerException, which
            // the catch below handles like any other creation failure.
            if (agentName.length() > 0) {
                Class<?> cls = Class.forName(agentName);
                Logger.i("UserProtocolAgent", "Create the UserProtocolAgent: " + agentName);
                // The configured class needs an accessible no-argument constructor and must extend
                // UserProtocolAgent, otherwise the reflective exception or ClassCastException ends
                // up in the catch.
                instance = (UserProtocolAgent) cls.newInstance();
            }
        } catch (Exception e) {
            Logger.e("UserProtocolAgent", "Create channel agent failed.", e);
        }
        // instance is static and is not cleared beforehand, so a repeated call whose reflection
        // fails or is skipped returns the earlier agent rather than a new default.
        if (instance == null) {
            Logger.i("UserProtocolAgent", "Create default UserProtocolAgent.");
            instance = new DefaultUserProtocolAgent();
        }
        return instance;
    }

    public static UserProtocolAgent getInstance() {
        if (!assertionsOff && instance == null) {
            throw new AssertionError();
        }
        return instance;
    }

    public abstract void showLicenseUpdateGuide(UpdateGuideListener listener);

    public abstract void showLicenseUpdateGuideSkipExit(UpdateGuideListener listener);

    /**
     * @return false
     */
    public boolean checkProtocolVersion() {
        return false;
    }

    public void getProtocolAddress(GetProtocolAddListener listener) {

    }

    public void openProtocolPanel() {

    }

    public void openPrivacyPanel() {

    }

    public void setAgreeConsent(boolean userHasAgreedProtocolsUpdate) {

    }

    public void setUserHasAgreedProtocolsUpdate() {

    }
}

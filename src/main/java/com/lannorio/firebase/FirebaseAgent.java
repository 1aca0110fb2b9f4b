/*
 * Provides a singleton for remote-config lookups and analytics events. createInstance builds it
 * from the class named under the "firebase_agent_class" config key, or failing that from this
 * class itself, with isUseDefaultAgent set. The base methods only log their call and arguments at
 * debug level under Tag. They return fixed results: true for setting defaults, and "", false or 0
 * for lookups and events.
 */
package com.lannorio.firebase;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public class FirebaseAgent {

    public static FirebaseAgent instance = null;
    public static String Tag;
    /**
     * Cleared at the start of each createInstance and set only when the fallback is built.
     */
    public static boolean isUseDefaultAgent = false;

    public static FirebaseAgent createInstance(Context context) {

        assert(instance == null);
        isUseDefaultAgent = false;
        // A loading, instantiation or cast failure is logged and leaves instance null for the
        // fallback below.
        try {
            String className = OasisUtilHelp.getConfigClassName("firebase_agent_class");
            if (className.length() > 0) {
                Class<?> agentClass = Class.forName(className);
                Logger.i("FirebaseAgent", "Create the FirebaseAgent:" + className);
                instance = (FirebaseAgent)agentClass.newInstance();
            }
        } catch (Exception e) {
            Logger.e("FirebaseAgent", "Create agent failed.", e);
        }

        if (instance == null) {
            Logger.i("FirebaseAgent", "Create default FirebaseAgent.");
            instance = new FirebaseAgent();
            isUseDefaultAgent = true;
        }
        // Tag becomes the runtime class name, so base-method log lines show which agent is active;
        // it is null until createInstance runs.
        Tag = instance.getClass().getName();
        return instance;
    }

    public static FirebaseAgent getInstance() {
        assert(instance != null);
        return instance;
    }

    public boolean setFirebaseRemoteConfigDefaults(String paramsJsonString) {
        Logger.d(Tag, String.format("setFirebaseRemoteConfigDefaults(paramsJsonString: %s)", paramsJsonString));
        return true;
    }

    public String getFirebaseRemoteConfigStringValueForKey(String key) {
        Logger.d(Tag, String.format("getFirebaseRemoteConfigStringValueForKey(key: %s)", key));
        return "";
    }

    public boolean getFirebaseRemoteConfigBooleanValueForKey(String key) {
        Logger.d(Tag, String.format("getFirebaseRemoteConfigBooleanValueForKey(key: %s)", key));
        return false;
    }

    public long getFirebaseRemoteConfigLongValueForKey(String key) {
        Logger.d(Tag, String.format("getFirebaseRemoteConfigLongValueForKey(key: %s)", key));
        return 0;
    }

    public double getFirebaseRemoteConfigDoubleValueForKey(String key){
        Logger.d(Tag, String.format("getFirebaseRemoteConfigDoubleValueForKey(key: %s)", key));
        return 0;
    }

    public boolean sendPayAnalyticsEvent(String event, float value, String currency){
        // %f prints six decimals, so a value of 4.99f is logged as "4.990000".
        Logger.d(Tag, String.format("sendPayAnalyticsEvent(event: %s, value: %f, currency: %s)", event, value, currency));
        return false;
    }

    public boolean sendAnalyticsEvent(String event, String paramsJson){
        Logger.d(Tag, String.format("sendPayAnalyticsEvent(event: %s, paramsJson: %s)", event, paramsJson));
        return false;
    }

}

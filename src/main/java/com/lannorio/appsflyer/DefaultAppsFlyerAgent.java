/*
 * Overrides the AppsFlyerAgent hooks so that registering a listener is only logged under the
 * "AppsFlyerAgent" tag, and no listener reference is kept.
 */
package com.lannorio.appsflyer;

import com.lannorio.Logger.Logger;

/**
 * Fallback without attribution: the listeners are never called back and the UID is empty.
 */
public class DefaultAppsFlyerAgent extends AppsFlyerAgent {
    @Override
    public void setAFAttributionListener(AFAttributionListener listener) {
        Logger.i("AppsFlyerAgent", "DefaultAppsFlyerAgent.setAFAttributionListener");
    }

    @Override
    public void setAFDeeplinkListener(AFDeeplinkListener listener) {
        Logger.i("AppsFlyerAgent", "DefaultAppsFlyerAgent.setAFDeeplinkListener");
    }

    @Override
    public String getAppsFlyerUID() {
        // An empty string, never null, stands for no UID.
        return "";
    }
}

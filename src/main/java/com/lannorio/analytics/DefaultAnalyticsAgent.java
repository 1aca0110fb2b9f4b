/*
 * Logs each call under the tag AnalyticsAgent and sends nothing. String concatenation turns any
 * null field into "null", so logging never fails on null input.
 */
package com.lannorio.analytics;

import com.lannorio.Logger.Logger;

/**
 * Fallback when no analytics class loads: events are only logged.
 */
public class DefaultAnalyticsAgent extends AnalyticsAgent {
    @Override
    public void reportEvent(String sendData) {
        Logger.i("AnalyticsAgent", "DefaultAnalyticsAgent.reportEvent: " + sendData);
    }

    @Override
    public void monitorEvent(String category, String serviceType, String behaviorType, String extendData) {
        // The four fields are joined with ", " in parameter order.
        Logger.i("AnalyticsAgent", "DefaultAnalyticsAgent.monitorEvent: " + category + ", " + serviceType
                + ", " + behaviorType + ", " + extendData);
    }
}

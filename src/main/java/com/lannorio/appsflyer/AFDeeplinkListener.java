/*
 * Single-method callback through which an attribution agent delivers deep link results.
 */
package com.lannorio.appsflyer;

/**
 * Receives the AppsFlyer deep link data.
 */
public interface AFDeeplinkListener {
    void onDeepLink(String result);
}

/*
 * Single-method callback through which an attribution agent hands back conversion results.
 */
package com.lannorio.appsflyer;

/**
 * Receives the AppsFlyer conversion data, or an error JSON when it failed.
 */
public interface AFAttributionListener {
    void onConversionData(boolean isSuccess, String result);
}

/*
 * Status flag plus a result string describing the cookie setting.
 */
package com.lannorio.cookie;

/**
 * Receives the cookie consent status from CookieAgent.
 */
public interface ICookieStatusListener {
    void onResult(boolean status, String result);
}

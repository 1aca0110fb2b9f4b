/*
 * Answers both cookie calls at once, on the caller's thread, and stores nothing.
 * modifyCookieStatus only logs the requested value and otherwise ignores it.
 */
package com.lannorio.cookie;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a cookie setting: query and modify both report status false with "{}".
 */
public class DefaultCookieAgent extends CookieAgent {
    @Override
    public void queryCookieSetting(ICookieStatusListener callback) {
        Logger.i("CookieAgent", "DefaultCookieAgent.queryCookieSetting");
        // A null callback is accepted and simply gets no answer.
        if (callback != null) {
            callback.onResult(false, "{}");
        }
    }

    @Override
    public void modifyCookieStatus(boolean value, ICookieStatusListener callback) {
        Logger.i("CookieAgent", "DefaultCookieAgent.modifyCookieStatus: " + value);
        if (callback != null) {
            callback.onResult(false, "{}");
        }
    }
}

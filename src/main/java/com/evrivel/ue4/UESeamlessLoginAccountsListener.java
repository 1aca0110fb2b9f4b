/*
 * Relays the four SeamlessLoginAccountsListener events to native methods of matching name, each
 * carrying the handle stored by initCallback as its last argument. Only onGoogleAuthStatus passes
 * a bare flag; the other three also forward a message string. Before initCallback runs, the handle
 * forwarded is 0.
 */
package com.evrivel.ue4;

import com.lannorio.channel.SeamlessLoginAccountsListener;

public class UESeamlessLoginAccountsListener implements SeamlessLoginAccountsListener {
    @Override
    public void onGoogleAuthStatus(boolean result) {
        nativeOnGoogleAuthStatus(result, thisCallback);
    }

    @Override
    public void onGoogleSignCallback(boolean result, String msg) {
        nativeOnGoogleSignCallback(result, msg, thisCallback);
    }

    @Override
    public void onGetSeamlessLoginAccounts(boolean result, String msg) {
        nativeOnGetSeamlessLoginAccounts(result, msg, thisCallback);
    }

    @Override
    public void onSeamlessLogin(boolean result, String msg) {
        nativeOnSeamlessLogin(result, msg, thisCallback);
    }

    /**
     * Later events use the new handle, while events already delivered went out with the old one.
     */
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    private long thisCallback = 0;

    public native void nativeOnGoogleAuthStatus(boolean result, long callback);
    public native void nativeOnGoogleSignCallback(boolean result, String msg, long callback);
    public native void nativeOnGetSeamlessLoginAccounts(boolean result, String msg, long callback);
    public native void nativeOnSeamlessLogin(boolean result, String msg, long callback);
}

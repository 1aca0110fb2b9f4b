/*
 * Forwards each protocol result to nativeOnResult with the handle stored by initCallback; call
 * initCallback first, or 0 is passed instead.
 */
package com.evrivel.ue4;

import com.lannorio.userprotocol.GetProtocolAddListener;

public class UEGetProtocolAddListener implements GetProtocolAddListener {
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    @Override
    public void onResult(boolean success, String msg) {
        nativeOnResult(success, msg, thisCallback);
    }

    private long thisCallback = 0;

    public native void nativeOnResult(boolean success, String msg, long callback);
}

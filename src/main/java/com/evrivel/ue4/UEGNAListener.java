/*
 * Forwards each GNAListener result and message to native code with the handle stored by
 * initCallback, which is 0 until set.
 */
package com.evrivel.ue4;

import com.lannorio.gna.GNAListener;

public class UEGNAListener implements GNAListener {
    @Override
    public void onResult(String result, String message) {
        nativeOnResult(result, message, thisCallback);
    }

    public void initCallback(long callback) {
        thisCallback = callback;
    }

    private long thisCallback = 0;

    public native void nativeOnResult(String result, String message, long callback);
}

/*
 * Forwards each MpaListener result and its error info to nativeOnResult with the handle saved by
 * initCallback, which defaults to 0.
 */
package com.evrivel.ue4;

import com.lannorio.gna.MpaListener;

public class UEMpaListener implements MpaListener {
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    @Override
    public void onResult(boolean result, String errorInfo) {
        nativeOnResult(result, errorInfo, thisCallback);
    }

    private long thisCallback = 0;

    public native void nativeOnResult(boolean result, String errorInfo, long callback);
}

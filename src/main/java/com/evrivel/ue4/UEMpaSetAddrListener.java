/*
 * Forwards the finish result, error code and error message to nativeOnFinish together with the
 * handle saved by initCallback, which is 0 if never set.
 */
package com.evrivel.ue4;

import com.lannorio.gna.MpaSetAddrListener;

public class UEMpaSetAddrListener implements MpaSetAddrListener {
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    @Override
    public void onFinish(boolean result, String errorCode, String errorMsg) {
        nativeOnFinish(result, errorCode, errorMsg, thisCallback);
    }

    private long thisCallback = 0;

    public native void nativeOnFinish(boolean result, String errorCode, String errorMsg, long callback);
}

/*
 * Passes each multi-channel real-name result flag and string unchanged to the native
 * nativeOnResult method.
 */
package com.evrivel.ue4;

import com.lannorio.multiplechannel.MultiRealNameListener;

public class UEMultiRealNameListener implements MultiRealNameListener {
    @Override
    public void onResult(boolean success, String result) {
        nativeOnResult(success, result);
    }

    public native void nativeOnResult(boolean success, String result);
}

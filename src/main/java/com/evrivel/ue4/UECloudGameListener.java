/*
 * Forwards cloud game results to native code together with the handle stored by initCallback,
 * which is 0 if initCallback was never called.
 */
package com.evrivel.ue4;

import com.lannorio.cloudgame.CloudGameListener;

public class UECloudGameListener implements CloudGameListener {
    private long thisCallback = 0;
    public void initCallback(long cppPtr) {
        thisCallback = cppPtr;
    }

    @Override
    public void onResult(boolean success, String result) {
        nativeOnResult(success, result, thisCallback);
    }

    public native void nativeOnResult(boolean success, String result, long cppPtr);
}

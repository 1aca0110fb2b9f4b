/*
 * Forwards each real-name result to nativeOnResult with the handle saved by initCallback, which is
 * 0 until then, and an isDirty flag fixed at true.
 */
package com.evrivel.ue4;

import com.lannorio.realname.RealNameListener;

public class UEGetRealNameListener implements RealNameListener {
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    @Override
    public void onResult(boolean success, String result) {
        nativeOnResult(success, result, thisCallback, true);
    }

    private long thisCallback = 0;

    public native void nativeOnResult(boolean success, String result, long callback, boolean isDirty);
}

/*
 * Carries a native handle fixed at construction, 0 for the no-argument constructor, and passes it
 * with each invoke result and message to nativeInvoke.
 */
package com.evrivel.ue4;

import com.lannorio.android.ICommonCallbackWithJudge;

public class UEOpenAppListener implements ICommonCallbackWithJudge {

    public UEOpenAppListener() {
        this.handle = 0;
    }

    public UEOpenAppListener(long handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(boolean result, String message) {
        nativeInvoke(handle, result, message);
    }

    public native void nativeInvoke(long handle, boolean result, String message);
    private final long handle;
}

/*
 * Forwards invoke results to native code together with a handle fixed when the object is built.
 */
package com.evrivel.ue4;

import com.lannorio.android.ICommonCallbackWithJudge;

public class UECommonCallbackWithJudge implements ICommonCallbackWithJudge {

    /**
     * Final, so one instance always reports the same handle.
     */
    private final long handle;

    /**
     * The no-argument form fixes the handle at 0.
     */
    public UECommonCallbackWithJudge() {
        this.handle = 0;
    }

    public UECommonCallbackWithJudge(long handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(boolean isSuccess, String result) {
        nativeInvoke(handle, isSuccess, result);
    }

    public native void nativeInvoke(long handle, boolean isSuccess, String result);
}

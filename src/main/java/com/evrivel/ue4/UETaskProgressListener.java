/*
 * Forwards the begin, progress and end stages of a task to three native methods. Each call is
 * prefixed with a handle fixed at construction and carries the stage's code and message unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.upgrade.ITaskProgressListener;

public class UETaskProgressListener implements ITaskProgressListener {

    /**
     * The no-argument form leaves the handle at 0, which every stage then forwards.
     */
    public UETaskProgressListener() {
        this.handle = 0;
    }

    public UETaskProgressListener(long handle) {
        this.handle = handle;
    }

    @Override
    public void onBegin(int code, String message) {
        nativeOnBegin(handle, code, message);
    }

    @Override
    public void onProgress(int code, String message) {
        nativeOnProgress(handle, code, message);
    }

    @Override
    public void onEnd(int code, String message) {
        nativeOnEnd(handle, code, message);
    }

    public native void nativeOnBegin(long handle, int code, String message);
    public native void nativeOnProgress(long handle, int code, String message);
    public native void nativeOnEnd(long handle, int code, String message);
    private final long handle;
}

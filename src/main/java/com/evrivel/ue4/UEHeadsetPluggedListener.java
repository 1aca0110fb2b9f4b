/*
 * Reports each headset-plugged flag to nativeOnResult along with the handle saved by initCallback,
 * which stays 0 if initCallback never runs.
 */
package com.evrivel.ue4;

import com.lannorio.deviceinfo.HeadsetPluggedListener;

public class UEHeadsetPluggedListener implements HeadsetPluggedListener {
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    @Override
    public void onResult(boolean isHeadsetPlugged) {
        nativeOnResult(isHeadsetPlugged, thisCallback);
    }

    private long thisCallback = 0;

    public native void nativeOnResult(boolean isHeadsetPlugged, long callback);
}

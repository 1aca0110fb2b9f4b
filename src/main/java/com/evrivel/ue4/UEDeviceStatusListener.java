/*
 * Forwards risk level, emulator flag and message to native code with the handle set by
 * initCallback, which remains 0 until that call.
 */
package com.evrivel.ue4;

import com.lannorio.deviceinfo.DeviceStatusListener;

public class UEDeviceStatusListener implements DeviceStatusListener {
    private long thisCallback = 0;

    public void initCallback(long cppPtr) {
        thisCallback = cppPtr;
    }

    @Override
    public void onStatusChanged(int riskLevel, boolean hasEmulator, String msg) {
        nativeOnStatusChanged(riskLevel, hasEmulator, msg, thisCallback);
    }

    public native void nativeOnStatusChanged(int riskLevel, boolean hasEmulator, String msg, long thisCallback);
}

/*
 * Forwards whether the check succeeded and whether an emulator was detected, plus the result
 * string, to native code.
 */
package com.evrivel.ue4;

import com.lannorio.analytics.EmulatorListener;

public class UEEmulatorListener implements EmulatorListener{
    @Override
    public void onEmulatorResult(boolean isSuccess, boolean isEmulator, String result){
        nativeOnEmulatorResult(isSuccess,isEmulator,result);
    }

    public native void nativeOnEmulatorResult(boolean isSuccess,boolean isEmulator, String result);
}

/*
 * Passes the success flag from OnResult to native code unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.agegate.AgeGateStatusListener;

public class UEAgeGateStatusListener implements AgeGateStatusListener {
    @Override
    public void OnResult(boolean success){
        nativeOnResult(success);
    }

    public native void nativeOnResult(boolean success);
}

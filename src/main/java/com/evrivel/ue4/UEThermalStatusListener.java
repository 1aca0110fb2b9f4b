/*
 * Relays each thermal status change to native code, together with a long value stored earlier by
 * initCallback.
 */
package com.evrivel.ue4;

import com.lannorio.adpf.ThermalStatusListener;

public class UEThermalStatusListener implements ThermalStatusListener {
    /**
     * Stays 0 until initCallback is called, so any event before that reaches native code with 0.
     */
    private long thisCallback = 0;

    public UEThermalStatusListener() {
    }

    public void initCallback(long callback){
        thisCallback = callback;
    }

    @Override
    public void onStatusChanged(int status) {
        nativeOnStatusChanged( status, thisCallback );
    }

    public native void nativeOnStatusChanged(int status, long thisCallback);
}

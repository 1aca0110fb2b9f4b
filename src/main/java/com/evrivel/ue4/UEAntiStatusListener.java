/*
 * Forwards status changes and rollback flags to native code with the handle set through
 * initCallback, 0 until that call; the native argument order puts the handle before isRollback.
 */
package com.evrivel.ue4;

import com.lannorio.anti.AntiStatusListener;

public class UEAntiStatusListener implements AntiStatusListener {

    private long thisCallback = 0;
    public void initCallback(long cppPtr) {
        thisCallback = cppPtr;
    }

    @Override
    public void onStatusChanged(String status , boolean isRollback){
        nativeOnStatusChanged(status, thisCallback, isRollback);
    }

    public native void nativeOnStatusChanged(String status, long thisCallback, boolean isRollback);
}

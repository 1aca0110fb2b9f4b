/*
 * Passes each scan result flag and string unchanged to the native nativeOnLogin method.
 */
package com.evrivel.ue4;

import com.lannorio.scanqrcode.ScanQRCodeListener;

public class UEScanAuthLoginListener implements ScanQRCodeListener {

    @Override
    public void onResult(boolean success, String result) {
        nativeOnLogin(success, result);
    }

    public native void nativeOnLogin(boolean success, String result);
}

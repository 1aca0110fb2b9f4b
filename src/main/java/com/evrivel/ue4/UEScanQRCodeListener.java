/*
 * Passes each scan result flag and string unchanged to the native nativeOnResult method.
 */
package com.evrivel.ue4;

import com.lannorio.scanqrcode.ScanQRCodeListener;

public class UEScanQRCodeListener implements ScanQRCodeListener {

    @Override
    public void onResult(boolean success, String result) {
        nativeOnResult(success, result);
    }

    public native void nativeOnResult(boolean success, String result);
}

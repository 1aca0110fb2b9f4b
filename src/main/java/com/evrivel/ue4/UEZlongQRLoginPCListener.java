/*
 * Forwards each PC QR-login outcome, a success flag and a result string, directly to native code
 * without a stored handle.
 */
package com.evrivel.ue4;

import com.lannorio.zlong.QRLoginPCListener;

public class UEZlongQRLoginPCListener implements QRLoginPCListener {

    public void onResult(boolean success, String result) {

        nativeOnResult(success, result);
    }

    public native void nativeOnResult(boolean success, String result);
}

/*
 * Callback for startQRLoginPC, reporting whether scanning succeeded, plus a message.
 */
package com.lannorio.zlong;

public interface QRLoginPCListener {
    void onResult(boolean scanSuccess, String message);
}

/*
 * Success flag plus a result string, shared by scanning and QR login.
 */
package com.lannorio.scanqrcode;

/**
 * Receives the result of a QR code scan or QR login.
 */
public interface ScanQRCodeListener {
    void onResult(boolean success, String result);
}

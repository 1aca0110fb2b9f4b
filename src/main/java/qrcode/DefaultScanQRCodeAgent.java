/*
 * QR-code agent whose scan, scan-to-login and auth-login calls all answer at once with false and
 * an empty JSON object. The callback is skipped when the listener is null, and authInfo is
 * ignored.
 */
package qrcode;

import com.lannorio.scanqrcode.ScanQRCodeAgent;
import com.lannorio.scanqrcode.ScanQRCodeListener;

public class DefaultScanQRCodeAgent extends ScanQRCodeAgent {

    @Override
    public void ScanAuthLogin(final ScanQRCodeListener authListener) {
        if (authListener!=null){
            authListener.onResult(false,"{}");
        }
    }

    @Override
    public void authLogin(final String authInfo, final ScanQRCodeListener authListener) {
        if (authListener!=null){
            authListener.onResult(false,"{}");
        }
    }

    @Override
    public void scanQRCode(final ScanQRCodeListener scanListener) {
        if (scanListener!=null){
            scanListener.onResult(false,"{}");
        }
    }
}

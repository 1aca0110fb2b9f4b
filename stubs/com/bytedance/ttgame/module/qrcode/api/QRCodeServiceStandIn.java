// Stand-in for the publisher SDK's QR-code scanner: it has no camera scanner; the code read is the link the system camera opened the game's activity with.
package com.bytedance.ttgame.module.qrcode.api;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.ttgame.base.GSDKError;

public class QRCodeServiceStandIn implements IQRCodeService {
    @Override
    public void scanQRCode(Activity activity, IScanResultCallback callback) {
        Uri scanned = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
        if (scanned == null) {
            callback.onFailed(new GSDKError(-1, "no QR code scanned"));
            return;
        }
        callback.onSuccess(scanned.toString());
    }
}

// Stand-in for the publisher SDK's QR-code scanner service.
package com.bytedance.ttgame.module.qrcode.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IQRCodeService extends IModuleApi {
    void scanQRCode(Activity activity, IScanResultCallback callback);
}

// Stand-in for the publisher SDK's QR-code scan result callback.
package com.bytedance.ttgame.module.qrcode.api;

import com.bytedance.ttgame.base.GSDKError;

public interface IScanResultCallback {
    void onSuccess(String result);

    void onFailed(GSDKError error);
}

// Stand-in for the publisher SDK's answer of a QR-code login authorisation.
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

public interface IQRCodeLoginCallback {
    void authorizeSuccess(int status);

    void authorizeFailed(GSDKError error);
}

// Stand-in for the publisher SDK's account service interface.
package com.bytedance.ttgame.rocketapi.account;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import org.json.JSONObject;

public interface IAccountService extends IModuleApi {
    void login(Activity activity, IAccountCallback<UserInfoResult> callback, IPanelCallback panelCallback);

    boolean isBsdkAccount();

    boolean isBsdkPay();

    void passCancelLogoff(IAccountCallback<GSDKError> callback);

    void registerGeneralCallback(IAccountCallback<JSONObject> callback);

    void getLatestUserInfoForCloudGame(String targetDeviceId, IAccountCallback<LatestUserInfoForCloudGame> callback);

    void authLoginUsingQRCode(Activity activity, IQRCodeLoginCallback callback);
}

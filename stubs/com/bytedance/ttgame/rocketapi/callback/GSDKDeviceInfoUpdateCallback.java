// Stand-in for the publisher SDK's device-id callback.
package com.bytedance.ttgame.rocketapi.callback;

public interface GSDKDeviceInfoUpdateCallback {
    void onSuccess(String deviceId, String oaid);

    void onFail(int code, String message);
}

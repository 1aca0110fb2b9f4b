// Stand-in for the publisher SDK's answer of the emulator check.
package com.bytedance.ttgame.rocketapi.callback;

import com.bytedance.ttgame.base.GSDKError;

public interface IEmulatorCallback<T> {
    void onSuccess(T isEmulator, String emulatorType);

    void onFailed(GSDKError error);
}

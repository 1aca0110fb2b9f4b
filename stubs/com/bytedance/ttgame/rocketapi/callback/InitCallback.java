// Stand-in for the publisher SDK's init callback.
package com.bytedance.ttgame.rocketapi.callback;

import com.bytedance.ttgame.base.GSDKError;

public interface InitCallback {
    void onSuccess(InitResult initResult);

    void onFailed(GSDKError errorInfo);
}

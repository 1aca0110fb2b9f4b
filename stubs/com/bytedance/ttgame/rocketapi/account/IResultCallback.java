// Stand-in for the publisher SDK's result callback of the ZLong service.
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

public interface IResultCallback<T> {
    void onResultSuccess(T result);

    void onResultFailed(GSDKError error);
}

// Stand-in for the publisher SDK's local-notification callback.
package com.bytedance.ttgame.module.push.api;

import com.bytedance.ttgame.base.GSDKError;

public interface ILocalPushCallback {
    void onSuccess(String identifier);

    void onFail(GSDKError error);
}

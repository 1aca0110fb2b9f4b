// Stand-in for the publisher SDK's minor-spending-limit callback.
package com.bytedance.ttgame.rocketapi.minors;

import com.bytedance.ttgame.base.GSDKError;

public interface IMinorsCallback {
    void onSuccess(String data);

    void onFailed(GSDKError error);
}

// Stand-in for the publisher SDK's store product query callback.
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

import java.util.List;

public interface IQueryProductsCallback {
    void onSuccess(List<RocketProductInfo> data);

    void onFailed(GSDKError error);
}

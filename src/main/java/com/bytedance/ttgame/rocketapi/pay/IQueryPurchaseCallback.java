/*
 * Reports a purchase query: onSuccess with a RocketPurchaseRecord, otherwise onFailed with a
 * GSDKError.
 */
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

public interface IQueryPurchaseCallback {
    void onSuccess(RocketPurchaseRecord purchase);

    void onFailed(GSDKError errInfo);
}

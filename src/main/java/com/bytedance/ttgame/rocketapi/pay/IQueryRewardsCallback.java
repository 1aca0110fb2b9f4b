/*
 * Reports a rewards query: onSuccess lists the out-of-stock reward types, and onFailed carries a
 * GSDKError.
 */
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

import java.util.List;

public interface IQueryRewardsCallback {
    void onSuccess(List<String> outOfStockRewardTypes);

    void onFailed(GSDKError errInfo);
}

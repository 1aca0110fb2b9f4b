// Stand-in for the publisher SDK's pay service: keeps the out-of-stock rewards callbacks; no store reports any.
package com.bytedance.ttgame.module.pay.api;

import com.bytedance.ttgame.rocketapi.pay.IQueryRewardsCallback;

import java.util.ArrayList;
import java.util.List;

public class PayServiceStandIn implements IPayService {
    public final List<IQueryRewardsCallback> rewardsCallbacks = new ArrayList<>();

    @Override
    public synchronized void registerRewardsOutside(IQueryRewardsCallback callback) {
        rewardsCallbacks.add(callback);
    }
}

// Stand-in for the publisher SDK's pay service interface.
package com.bytedance.ttgame.module.pay.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.pay.IQueryRewardsCallback;

public interface IPayService extends IModuleApi {
    void registerRewardsOutside(IQueryRewardsCallback callback);
}

// Stand-in for the publisher SDK's upgrade-check result callback.
package com.bytedance.ttgame.module.upgrade.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.upgrade.api.model.UpgradeCheckResult;

public interface IUpgradeCallBack {
    void onUpgradeSuccess();

    void onUpgradeSuccess(UpgradeCheckResult result);

    void onUpgradeFailed(GSDKError error);
}

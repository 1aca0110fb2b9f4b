// Stand-in for the publisher SDK's app-upgrade service.
package com.bytedance.ttgame.module.upgrade.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IUpgradeService extends IModuleApi {
    void setUpgradeCallBack(IUpgradeCallBack callBack);

    void setCustomDialog(ICustomDialogUI customDialog);

    void tryForceUpgradeV2(Activity activity);

    void startForceUpgradeV2(Activity activity);

    void cancelUpgrade();
}

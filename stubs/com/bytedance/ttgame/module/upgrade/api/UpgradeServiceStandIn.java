// Stand-in for the publisher SDK's upgrade service: there is no release server, so the installed version is the latest one and there is never an upgrade to start.
package com.bytedance.ttgame.module.upgrade.api;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.upgrade.api.model.UpgradeCheckResult;

public class UpgradeServiceStandIn implements IUpgradeService {
    private IUpgradeCallBack callBack;
    private ICustomDialogUI customDialog;

    @Override
    public void setUpgradeCallBack(IUpgradeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setCustomDialog(ICustomDialogUI customDialog) {
        this.customDialog = customDialog;
    }

    @Override
    public void tryForceUpgradeV2(Activity activity) {
        if (callBack == null) {
            return;
        }
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            UpgradeCheckResult result = new UpgradeCheckResult();
            result.currentVersionName = info.versionName;
            result.currentVersionCode = info.getLongVersionCode();
            result.latestVersionName = info.versionName;
            result.latestVersionCode = info.getLongVersionCode();
            callBack.onUpgradeSuccess(result);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            callBack.onUpgradeFailed(new GSDKError(-1, "cannot read the installed version: " + e));
        }
    }

    @Override
    public void startForceUpgradeV2(Activity activity) {
        if (callBack != null) {
            callBack.onUpgradeFailed(new GSDKError(-2, "no upgrade to start"));
        }
    }

    @Override
    public void cancelUpgrade() {
    }
}

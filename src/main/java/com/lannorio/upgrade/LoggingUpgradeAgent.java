/*
 * Implements every upgrade operation of UpgradeAgent by writing one info-level line through Logger
 * under the inherited Tag and doing nothing else. No upgrade is started, cancelled or installed,
 * and no callback or listener is stored or invoked. Calls may come in any order and leave no state
 * behind.
 */
package com.lannorio.upgrade;

import android.app.Activity;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ICommonCallbackWithJudge;

final class LoggingUpgradeAgent extends UpgradeAgent {
    @Override
    public void startUpgradeForOwnRule(Activity activity, String upgradeInfoWrapper) {
        // activity must be non-null, since its class name is read for the message; a null activity
        // throws NullPointerException before anything is logged.
        Logger.i(Tag, "startUpgradeForOwnRule: activity == " + activity.getClass().getName() + "upgradeInfoWrapper == " + upgradeInfoWrapper);
    }

    @Override
    public void startUpgradeForOwnRule(String upgradeInfoWrapper) {
        Logger.i(Tag, "startUpgradeForOwnRule: upgradeInfoWrapper == " + upgradeInfoWrapper);
    }

    @Override
    public void cancelExecution(long executorId) {
        Logger.i(Tag, "cancelExecution: executorId == " + executorId);
    }

    @Override
    public void cancelUpgrade() {
        Logger.i(Tag, "cancelUpgrade");
    }

    @Override
    public void continueExecution(long executorId) {
        Logger.i(Tag, "continueExecution: executorId == " + executorId);
    }

    @Override
    public void overwriteInstallApk(String apkPath) {
        Logger.i(Tag, "overwriteInstallApk: apkPath == " + apkPath);
    }

    @Override
    public void queryForOwnRule() {
        Logger.i(Tag, "queryForOwnRule");
    }

    @Override
    public void resetThanosCacheDir() {
        Logger.i(Tag, "resetThanosCacheDir");
    }

    @Override
    public void restartApp() {
        Logger.i(Tag, "restartApp");
    }

    @Override
    public void setCustomUIUpgradeListener(CustomUIUpgradeListener listener) {
        // Only the method name is logged; the listener is neither printed nor kept, so it never
        // receives an event.
        Logger.i(Tag, "setCustomUIUpgradeListener");
    }

    @Override
    public void setOwnRuleRequestCallback(ICommonCallbackWithJudge ruleRequestCallback) {
        Logger.i(Tag, "setOwnRuleRequestCallback: ruleRequestCallback == " + ruleRequestCallback);
    }

    @Override
    public void setUpgradeCallback(UpgradeListener listener) {
        // As with the custom UI listener, this listener is dropped right after the log call.
        Logger.i(Tag, "setUpgradeCallback");
    }

    @Override
    public void setUpgradeForOwnRuleCallBack(IUpgradeForOwnRuleCallback callback, ITaskProgressListener processListener) {
        // Both objects are logged through their toString forms, with null printed as "null", and
        // then discarded.
        Logger.i(Tag, "setUpgradeForOwnRuleCallBack: callback == " + callback + ", processListener == " + processListener);
    }

    @Override
    public void startForceUpgradeV2() {
        Logger.i(Tag, "startForceUpgradeV2");
    }

    @Override
    public void tryForceUpgradeV2() {
        Logger.i(Tag, "tryForceUpgradeV2");
    }
}

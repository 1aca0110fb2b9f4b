/*
 * Process-wide holder for the upgrade implementation. createInstance reads a class name from
 * config, builds that class by reflection and keeps it in one static slot, which getInstance then
 * returns. Any failure in lookup, loading, instantiation or the cast is only logged, and a
 * LoggingUpgradeAgent fills the slot instead, so createInstance never returns null. The abstract
 * methods are the upgrade operations every implementation must supply.
 */
package com.lannorio.upgrade;

import android.app.Activity;
import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ICommonCallbackWithJudge;
import com.lannorio.android.OasisUtilHelp;

/**
 * Singleton whose concrete class is named by the "upgrade_agent_class" config entry. That class
 * must extend UpgradeAgent and have a public no-argument constructor; otherwise
 * LoggingUpgradeAgent is used.
 */
public abstract class UpgradeAgent {
    protected static String Tag = "UpgradeAgent";
    private static UpgradeAgent instance;

    public static UpgradeAgent createInstance(Context context) {
        // Only enforced with assertions enabled; without them a repeated call goes ahead, where a
        // configured class replaces the stored instance and an empty name keeps it.
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("upgrade_agent_class");
            Logger.i("UpgradeAgent", "Start to create the UpgradeAgent: " + className);
            // An empty config value skips reflection and leaves the slot null for the fallback
            // below.
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i("UpgradeAgent", "Create the UpgradeAgent: " + className);
                // newInstance needs an accessible no-argument constructor, and a class that is not
                // an UpgradeAgent fails the cast before the assignment, so the catch runs and the
                // slot stays null.
                instance = (UpgradeAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e("UpgradeAgent", "Create upgrade agent failed.", e);
        }
        if (instance == null) {
            Logger.i("UpgradeAgent", "Create default UpgradeAgent.");
            instance = new LoggingUpgradeAgent();
        }
        return instance;
    }

    public static UpgradeAgent getInstance() {
        assert instance != null;
        return instance;
    }

    public abstract void setUpgradeCallback(UpgradeListener listener);

    public abstract void setOwnRuleRequestCallback(ICommonCallbackWithJudge ruleRequestCallback);

    public abstract void setUpgradeForOwnRuleCallBack(IUpgradeForOwnRuleCallback callback, ITaskProgressListener processListener);

    public abstract void queryForOwnRule();

    public abstract void startUpgradeForOwnRule(String upgradeInfoWrapper);

    public abstract void startUpgradeForOwnRule(Activity activity, String upgradeInfoWrapper);

    public abstract void continueExecution(long executorId);

    public abstract void cancelExecution(long executorId);

    public abstract void restartApp();

    public abstract void overwriteInstallApk(String apkPath);

    public abstract void setCustomUIUpgradeListener(CustomUIUpgradeListener listener);

    public abstract void resetThanosCacheDir();

    public abstract void tryForceUpgradeV2();

    public abstract void startForceUpgradeV2();

    public abstract void cancelUpgrade();
}

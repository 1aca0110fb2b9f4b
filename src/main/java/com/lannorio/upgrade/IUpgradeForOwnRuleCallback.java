/*
 * Stage callbacks of an own-rule upgrade, running from task start through download, synthesis and
 * hot-update install to overwrite install or stop. Sizes are longs, and each stage that produces
 * an APK passes its path.
 */
package com.lannorio.upgrade;

/**
 * Steps of an own-rule upgrade.
 */
public interface IUpgradeForOwnRuleCallback {
    void onTaskStart();
    void onTaskStop(int state, String resServer, int stateValue, String res);
    void onPrepareToDownload(boolean result, long requireDiskSpace, long freeDiskSpace);
    void onPrepareToSynthesize(long freeDiskSpace);
    void onPrepareToHotUpdateInstall(int willHotUpdateNumber, long requireDiskSpace);
    void onReadyToOverwriteInstall(String apkPath);
    void onHotUpdateInstalled();
    void onDownloadFinished(String apkPath);
    void onSynthesizeFinished(String apkPath);
}

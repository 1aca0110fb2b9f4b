/*
 * Forwards every upgrade callback to a matching native method, passing the handle fixed at
 * construction as the first argument of each call. The handle is final, so one instance always
 * reports with the same value, and the no-argument constructor fixes it at 0. All other arguments
 * pass through unchanged, and nothing is stored or checked in Java.
 */
package com.evrivel.ue4;

import com.lannorio.upgrade.IUpgradeForOwnRuleCallback;

public class UEUpgradeForRoleCallBack implements IUpgradeForOwnRuleCallback {
    private final long handle;

    /**
     * Leaves the handle at 0 for the life of the object, because the final field cannot be
     * reassigned later.
     */
    public UEUpgradeForRoleCallBack() {
        this.handle = 0;
    }

    /**
     * The value given here is what native code receives as the handle in every callback from this
     * instance.
     */
    public UEUpgradeForRoleCallBack(long handle) {
        this.handle = handle;
    }

    @Override
    public void onTaskStart() {
        nativeOnTaskStart(handle);
    }

    @Override
    public void onTaskStop(int state, String resServer, int stateValue, String res) {
        nativeOnTaskStop(handle, state, resServer, stateValue, res);
    }

    @Override
    public void onPrepareToDownload(boolean result, long requireDiskSpace, long freeDiskSpace) {
        // Both disk space figures are forwarded as given, and no comparison between them is made
        // here.
        nativeOnPrepareToDownload(handle, result, requireDiskSpace, freeDiskSpace);
    }

    @Override
    public void onPrepareToSynthesize(long freeDiskSpace) {
        nativeOnPrepareToSynthesize(handle, freeDiskSpace);
    }

    @Override
    public void onPrepareToHotUpdateInstall(int willHotUpdateNumber, long requireDiskSpace) {
        nativeOnPrepareToHotUpdateInstall(handle, willHotUpdateNumber, requireDiskSpace);
    }

    @Override
    public void onReadyToOverwriteInstall(String apkPath) {
        nativeOnReadyToOverwriteInstall(handle, apkPath);
    }

    @Override
    public void onHotUpdateInstalled() {
        nativeOnHotUpdateInstalled(handle);
    }

    @Override
    public void onDownloadFinished(String apkPath) {
        nativeOnDownloadFinished(handle, apkPath);
    }

    @Override
    public void onSynthesizeFinished(String apkPath) {
        nativeOnSynthesizeFinished(handle, apkPath);
    }

    public native void nativeOnDownloadFinished(long handle, String apkPath);
    public native void nativeOnHotUpdateInstalled(long handle);
    public native void nativeOnPrepareToDownload(long handle, boolean result, long requireDiskSpace, long freeDiskSpace);
    public native void nativeOnPrepareToHotUpdateInstall(long handle, int willHotUpdationNumber, long requireDiskSpace);
    public native void nativeOnPrepareToSynthesize(long handle, long freeDiskSpace);
    public native void nativeOnReadyToOverwriteInstall(long handle, String apkPath);
    public native void nativeOnSynthesizeFinished(long handle, String apkPath);
    public native void nativeOnTaskStart(long handle);
    public native void nativeOnTaskStop(long handle, int state, String resServer, int stateValue, String res);
}

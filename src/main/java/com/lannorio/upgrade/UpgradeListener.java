/*
 * Callback giving the upgrade check's availability flag and raw response.
 */
package com.lannorio.upgrade;

/**
 * Receives the upgrade check result, set through UpgradeAgent.setUpgradeCallback.
 */
public interface UpgradeListener {
    void onReceivedUpgrade(boolean hasUpgrade, String response);
}

/*
 * Hands each upgrade check result, its flag and response string, directly to native code without
 * keeping any state.
 */
package com.evrivel.ue4;

import com.lannorio.upgrade.UpgradeListener;

public class UEUpgradeListener implements UpgradeListener {
    @Override
    public void onReceivedUpgrade(boolean hasUpgrade, String response) {
        nativeOnReceivedUpgrade(hasUpgrade, response);
    }

    public native void nativeOnReceivedUpgrade(boolean hasUpgrade, String response);
}

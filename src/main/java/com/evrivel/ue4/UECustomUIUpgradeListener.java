/*
 * Forwards the two upgrade events, custom dialog and download update, to separate native methods,
 * passing each result string unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.upgrade.CustomUIUpgradeListener;

public class UECustomUIUpgradeListener implements CustomUIUpgradeListener {

    @Override
    public void onCustomDialog(String result){
        nativeOnCustomDialog(result);
    }

    @Override
    public void onDownloadUpdate(String result){
        nativeOnDownloadUpdate(result);
    }

    public native void nativeOnCustomDialog(String result);
    public native void nativeOnDownloadUpdate(String result);
}

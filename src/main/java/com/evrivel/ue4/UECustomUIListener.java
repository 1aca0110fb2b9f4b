/*
 * Notifies native code, with no arguments, whenever onShowCustomUI fires.
 */
package com.evrivel.ue4;

import com.lannorio.rate.ICustomUIListener;

public class UECustomUIListener implements ICustomUIListener {
    @Override
    public void onShowCustomUI(){
        nativeOnShowCustomUI();
    }

    public native void nativeOnShowCustomUI();
}

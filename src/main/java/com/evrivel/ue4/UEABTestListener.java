/*
 * Forwards each onSettingUpdate call unchanged to native code.
 */
package com.evrivel.ue4;

import com.lannorio.abtest.ABTestListener;

public class UEABTestListener implements ABTestListener {
    public void onSettingUpdate() {
        nativeOnSettingUpdate();
    }

    public native void nativeOnSettingUpdate();
}

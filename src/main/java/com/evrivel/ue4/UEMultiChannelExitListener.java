/*
 * Maps the exit-game and custom-exit-UI callbacks onto two separate native methods, passing the
 * isSdkHandle flag through unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.multiplechannel.MultiChannelExitListener;

public class UEMultiChannelExitListener implements MultiChannelExitListener {
    @Override
    public void onExitGame(boolean isSdkHandle) {
        nativeOnExitGame(isSdkHandle);
    }

    @Override
    public void onShowCustomExitUI() {
        nativeOnShowCustomExitUI();
    }

    public native void nativeOnExitGame(boolean isSdkHandle);
    public native void nativeOnShowCustomExitUI();
}

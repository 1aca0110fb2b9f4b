/*
 * Signals native code through nativeOnPanelClosed whenever the login panel reports that it has
 * closed.
 */
package com.evrivel.ue4;

import com.lannorio.channel.LoginPanelCallback;

public class UELoginPanelCallback implements LoginPanelCallback {
    @Override
    public void OnPanelClosed() {
        nativeOnPanelClosed();
    }

    public native void nativeOnPanelClosed();
}

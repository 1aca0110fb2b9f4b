/*
 * Notifies native code when the web view exits; errors are received but not forwarded.
 */
package com.evrivel.ue4;

import com.lannorio.channel.ExitWebViewListener;

public class UEExitWebViewListener implements ExitWebViewListener {
    @Override
    public void onExit(){
        nativeOnExitWebView();
    }

    public native void nativeOnExitWebView();

    @Override
    public void onError(String msg){}
}

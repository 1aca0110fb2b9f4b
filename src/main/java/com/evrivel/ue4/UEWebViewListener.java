/*
 * Forwards each web view event, its integer id and its message, unchanged to native code.
 */
package com.evrivel.ue4;

import com.lannorio.webview.IWebviewListener;

public class UEWebViewListener implements IWebviewListener {
    @Override
    public void onEvent(int eventId, String message) {
        nativeOnEvent(eventId, message);
    }

    public native void nativeOnEvent(int eventId, String message);
}

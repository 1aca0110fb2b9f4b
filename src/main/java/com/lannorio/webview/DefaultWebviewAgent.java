/*
 * Web view fallback that never opens anything. Each request is logged and, when a listener is
 * given, answered at once with the Error ordinal and an empty JSON object.
 */
package com.lannorio.webview;

import android.content.Context;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a web view service: every request reports an Error event with "{}".
 */
public class DefaultWebviewAgent extends WebviewAgent {
    @Override
    public void ShowWebview(String title, String url, String extras, IWebviewListener listener) {
        // Delegates with a null context, which the overload below never reads.
        ShowWebview(null, title, url, extras, listener);
    }

    @Override
    public void ShowWebview(Context context, String title, String url, String extras, IWebviewListener listener) {
        Logger.i("WebviewAgent", "DefaultWebviewAgent.ShowWebview: not supported, " + url);
        if (listener != null) {
            listener.onEvent(WebViewEventType.Error.ordinal(), "{}");
        }
    }
}

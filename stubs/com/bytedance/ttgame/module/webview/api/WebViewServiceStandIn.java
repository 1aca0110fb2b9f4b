// Stand-in for the publisher SDK's web-view service: a full-screen dialog holding an Android WebView; the page calls the game through window.GSDK.execute(json), and closing the dialog is the exit.
package com.bytedance.ttgame.module.webview.api;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.ttgame.base.GSDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewServiceStandIn implements IWebViewService {
    @Override
    public void showWebViewWithCallback(Context context, String title, String url, Bundle extras,
                                        final IExitWebViewCallback exitCallback,
                                        final IWebViewErrorCodeCallback errorCallback,
                                        final IExecuteCustomCallback executeCallback) {
        if (!URLUtil.isNetworkUrl(url)) {
            errorCallback.onErrorResponse(new GSDKError(-1, "invalid url: " + url));
            return;
        }
        final WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void execute(String json) {
                try {
                    executeCallback.onExecute(new JSONObject(json));
                } catch (JSONException e) {
                    errorCallback.onErrorResponse(new GSDKError(-2, "bad execute params: " + json));
                }
            }
        }, "GSDK");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    errorCallback.onErrorResponse(new GSDKError(error.getErrorCode(), String.valueOf(error.getDescription())));
                }
            }
        });
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setTitle(title);
        dialog.setContentView(webView);
        dialog.setOnDismissListener(d -> {
            webView.destroy();
            exitCallback.onExit();
        });
        webView.loadUrl(url);
        dialog.show();
    }
}

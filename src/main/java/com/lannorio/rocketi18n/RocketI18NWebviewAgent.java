/*
 * Opens an in-app webview through the Rocket SDK's IWebViewService and reports what happens to an
 * IWebviewListener as an integer event code plus a JSON string. The extras string is parsed as
 * JSON, and only its from_source and orientation entries are copied into a Bundle. The SDK call is
 * posted to the main looper, so it runs on the UI thread whatever thread the caller uses. Exit,
 * error and custom-execute callbacks map to WebViewEventType ordinals.
 */
package com.lannorio.rocketi18n;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.webview.api.IExecuteCustomCallback;
import com.bytedance.ttgame.module.webview.api.IExitWebViewCallback;
import com.bytedance.ttgame.module.webview.api.IWebViewErrorCodeCallback;
import com.bytedance.ttgame.module.webview.api.IWebViewService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.webview.IWebviewListener;
import com.lannorio.webview.WebviewAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NWebviewAgent extends WebviewAgent {
    /**
     * Log tag for this agent's messages.
     */
    private String TAG = "RocketI18NWebviewAgent";
    @Override
    public void ShowWebview(String title, String url, String extras, IWebviewListener listener) {
        ShowWebview(ActivityManager.getActivity(), title, url, extras, listener);
    }

    @Override
    public void ShowWebview(final Context context, final String title, final String url, String extras, final IWebviewListener listener) {
        // The service is fetched on the caller's thread, before the post, and is captured by the
        // runnable.
        final IWebViewService webViewService = Rocket.getInstance().getComponent(IWebViewService.class);
        Logger.i(TAG, "ShowWebview, url=" + url);
        try {
            final Bundle bundle = new Bundle();
            // extras must not be null, since isEmpty is called on it directly and only
            // JSONException is caught; an empty string leaves the bundle empty.
            if (!extras.isEmpty()) {
                // For example, extras {"from_source":"a","orientation":1} puts both keys into the
                // bundle, and other keys are ignored; an orientation that cannot be read as an int
                // throws and lands in the catch.
                JSONObject obj = new JSONObject(extras);
                if (obj.has("from_source")) {
                    bundle.putString("from_source", obj.getString("from_source"));
                }
                if (obj.has("orientation")) {
                    bundle.putInt("orientation", obj.getInt("orientation"));
                }
            }
            // Posting defers the SDK call, so ShowWebview returns before the webview opens, and
            // errors raised inside the runnable are not caught by this try.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    webViewService.showWebViewWithCallback(context, title, url, bundle,
                            new IExitWebViewCallback() {
                                @Override
                                public void onExit() {
                                    if (listener != null) {
                                        // Exit carries no data, only the "{}" placeholder.
                                        listener.onEvent(WebViewEventType.Exit.ordinal(), "{}");
                                    }
                                }
                            },
                            new IWebViewErrorCodeCallback() {
                                @Override
                                public void onErrorResponse(GSDKError error) {
                                    if (listener != null) {
                                        // The error is serialized field by field with Gson, unlike
                                        // the parse-failure path, which sends "{}" under the same
                                        // Error code.
                                        String errorMsg = new Gson().toJson(error);
                                        listener.onEvent(WebViewEventType.Error.ordinal(), errorMsg);
                                    }
                                }
                            }, new IExecuteCustomCallback() {
                                @Override
                                public void onExecute(JSONObject jsonObject) {
                                    if (listener != null) {
                                        // Custom commands from the page are passed on as their
                                        // JSON text.
                                        listener.onEvent(WebViewEventType.Execute.ordinal(), jsonObject.toString());
                                    }
                                }
                            });
                }
            });
        }catch (JSONException e) {
            // A parse failure opens no webview; the listener gets an error event.
            e.printStackTrace();
            if (listener != null) {
                listener.onEvent(WebViewEventType.Error.ordinal(), "{}");
            }
        }
    }
}

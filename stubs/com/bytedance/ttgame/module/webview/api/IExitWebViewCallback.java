// Stand-in for the publisher SDK's web-view closed callback.
package com.bytedance.ttgame.module.webview.api;

public interface IExitWebViewCallback {
    void onExit();
}

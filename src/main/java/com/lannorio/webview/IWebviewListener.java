/*
 * Callback for web view events, giving an event-type ordinal and a message.
 */
package com.lannorio.webview;

/**
 * Webview events; eventType is a WebViewEventType ordinal.
 */
public interface IWebviewListener {
    void onEvent(int eventType, String message);
}

/*
 * The close notification takes no data. Only errors carry a message string.
 */
package com.lannorio.channel;

/**
 * Told when a webview opened by ChannelAgent.showWebviewWithCallback closes or fails.
 */
public interface ExitWebViewListener {
    void onExit();
    void onError(String msg);
}

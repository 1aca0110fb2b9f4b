/*
 * Single no-argument callback, fired without any data about the panel.
 */
package com.lannorio.channel;

/**
 * Told when the SDK login panel closes.
 */
public interface LoginPanelCallback {
    void OnPanelClosed();
}

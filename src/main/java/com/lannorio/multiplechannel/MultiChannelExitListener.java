/*
 * Either an exit carrying the isSdkHandle flag, or a request to show a custom exit UI.
 */
package com.lannorio.multiplechannel;

/**
 * Exit flow of the multi-channel bridge, set through MultiChannelAgent.setExitListener.
 */
public interface MultiChannelExitListener {
    void onExitGame(boolean isSdkHandle);
    void onShowCustomExitUI();
}

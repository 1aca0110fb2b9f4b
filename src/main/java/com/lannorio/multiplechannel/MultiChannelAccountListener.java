/*
 * Login success and logout each deliver a result string. There is no failure callback.
 */
package com.lannorio.multiplechannel;

/**
 * Login/logout results of the multi-channel bridge.
 */
public interface MultiChannelAccountListener {
    void onLoginSuccess(String result);
    void onLogout(String result);
}

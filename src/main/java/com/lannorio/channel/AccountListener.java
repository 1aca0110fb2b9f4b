/*
 * Four account outcomes: login success, failure and cancel, plus logout. Only cancel carries no
 * message.
 */
package com.lannorio.channel;

/**
 * Account login/logout results, registered through ChannelAgent.setAccountListener.
 */
public interface AccountListener {
    void onLoginSuccess(String loginMessage);
    void onLoginFail(String loginMessage);
    void onLoginCancel();
    void onLogout(String logoutMessage);
}

/*
 * Supplies the fallback channel agent that ChannelAgent.createInstance builds when no configured
 * class can be created. It answers synchronously with fixed values: initialization succeeds with
 * an empty message, login and logout report straight to the account listener, and exit calls back
 * at once.
 */
package com.lannorio.channel;

import com.lannorio.Logger.Logger;

final class DefaultChannelAgent extends ChannelAgent
{
    /**
     * Must be set through setAccountListener before login or logout, which call it without a null
     * check and would throw NullPointerException otherwise.
     */
    private AccountListener accountListener;

    public DefaultChannelAgent()
    {

    }

    public void initialize(InitializeListener listener)
    {
        Logger.i("Oasis.Channel","DefaultChannelAgent.initialize");
        listener.onInitialize(true,"");
    }

    public void login(String params)
    {
        Logger.i("Oasis.Channel","DefaultChannelAgent.login with params: " + params);

        // Reports success with an empty string immediately, without any real sign-in.
        accountListener.onLoginSuccess("");
    }

    public void bindAccount()
    {
        Logger.i("Oasis.Channel","DefaultChannelAgent.bindAccount ");

    }

    public void switchAccount(String params)
    {
        Logger.i("Oasis.Channel","DefaultChannelAgent.switchAccount with params: " + params);
    }

    public void logoutAndSetTokenExpired()
    {

    }

    public void logout(String params)
    {
        Logger.i("Oasis.Channel","DefaultChannelAgent.logout with params: " + params);

        accountListener.onLogout("");
    }

    public void exit(String params, ExitListener listener)
    {
        Logger.i("Oasis.Android","DefaultChannelAgent.exit with params: " + params);

        listener.onExit();
    }

    public int getServerRegion()
    {
        return 0;
    }

    public boolean isSupportUserCenter()
    {
        return false;
    }

    public String getChannelID()
    {
        return "";
    }

    public String getChannelOp()
    {
        return "";
    }

    public void setAccountListener(AccountListener listener)
    {
        Logger.i("Oasis.Channel","DefaultChannelAgent.setAccountListener");

        this.accountListener = listener;
    }

    public boolean isGSDKInitSuccess() { return true; }

    public int openBindMobilePanel(BindMobilePanelListener listener)
    {
        return -1;
    }

    /**
     * Only logs; the callback is not stored, so the inherited loginPanelCallback field remains
     * null.
     */
    public void setLoginPanelCallback(LoginPanelCallback loginPanelCallback){
        Logger.i("Oasis.Channel","DefaultChannelAgent.setLoginPanelCallback");
    }

    /**
     * Only logs; the listener is never invoked.
     */
    public void  registerGGPPListener(GGPPListener listener) {
        Logger.i("Oasis.Channel","DefaultChannelAgent.registerGGPPListener");
    }
}

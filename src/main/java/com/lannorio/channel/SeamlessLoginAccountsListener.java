package com.lannorio.channel;

/**
 * Use to seamLockLogin module
 */
public interface SeamlessLoginAccountsListener
{
    /**
     * On account list is got
     *
     * @param success
     *            is success
     * @param userList
     *            account list json string
     */
    void onGetSeamlessLoginAccounts(boolean success, String userList);

    void onSeamlessLogin(boolean success, String userInfo);

    /**
     * These serve callGooglePlaySignIn and getGooglePlayAuthStatus. The base ChannelAgent never
     * invokes them.
     */
    void onGoogleSignCallback(boolean success, String signinUserInfo);
    void onGoogleAuthStatus(boolean exist);
}

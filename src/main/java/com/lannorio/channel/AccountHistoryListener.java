package com.lannorio.channel;

/**
 * Use to account module
 */
public interface AccountHistoryListener
{
    /**
     * On history user list is got
     *
     * @param success
     *            is success
     * @param userlist
     *            account list string
     */
    void onGetHistoryUsers(boolean success, String userlist);
}

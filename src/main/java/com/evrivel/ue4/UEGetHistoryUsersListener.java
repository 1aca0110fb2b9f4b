/*
 * Hands the success flag and JSON array string from onGetHistoryUsers unchanged to the native
 * nativeOnGetHistoryUsers method.
 */
package com.evrivel.ue4;

import com.lannorio.channel.AccountHistoryListener;

public class UEGetHistoryUsersListener implements AccountHistoryListener {
    @Override
    public void onGetHistoryUsers(boolean success, String jsonArrayStr) {
        nativeOnGetHistoryUsers(success, jsonArrayStr);
    }

    public native void nativeOnGetHistoryUsers(boolean success, String jsonStr);
}

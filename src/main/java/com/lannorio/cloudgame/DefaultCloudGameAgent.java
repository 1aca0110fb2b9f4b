/*
 * Stands in for CloudGameAgent when no cloud game backend exists. Each call logs under the
 * "CloudGameAgent" tag, and the user query answers synchronously on the caller's thread.
 */
package com.lannorio.cloudgame;

import com.lannorio.Logger.Logger;

/**
 * Fallback without cloud game support: the user info query reports failure with "{}".
 */
public class DefaultCloudGameAgent extends CloudGameAgent {
    @Override
    public void getLatestUserInfoForCloudGame(String userId, CloudGameListener callback) {
        Logger.i("CloudGameAgent", "DefaultCloudGameAgent.getLatestUserInfoForCloudGame");
        // A null callback is accepted; the query then only logs.
        if (callback != null) {
            callback.onResult(false, "{}");
        }
    }

    @Override
    public void loginWithToken(int userType, String token) {
        Logger.i("CloudGameAgent", "DefaultCloudGameAgent.loginWithToken: " + userType);
    }
}

/*
 * Success flag plus a result string holding the requested user info.
 */
package com.lannorio.cloudgame;

/**
 * Receives the cloud-game user info from CloudGameAgent.getLatestUserInfoForCloudGame.
 */
public interface CloudGameListener {
    void onResult(boolean success, String result);
}

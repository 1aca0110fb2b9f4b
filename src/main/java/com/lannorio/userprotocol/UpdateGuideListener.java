/*
 * Reports whether the license guide succeeded and whether an update is needed.
 */
package com.lannorio.userprotocol;

/**
 * Receives the outcome of UserProtocolAgent.showLicenseUpdateGuide.
 */
public interface UpdateGuideListener {
    void onResult(boolean success, boolean needUpdate);
}

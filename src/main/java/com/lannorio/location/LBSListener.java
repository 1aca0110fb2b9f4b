/*
 * Separate success and failure callbacks, each also given a flag.
 */
package com.lannorio.location;

/**
 * Success or failure of a POI request.
 */
public interface LBSListener {
    void onSuccess(boolean success, String info);
    void onFailed(boolean success, String error);
}

/*
 * Success flag plus a result string from the real-name request.
 */
package com.lannorio.multiplechannel;

/**
 * Receives the result of a multi-channel real-name request.
 */
public interface MultiRealNameListener {
    void onResult(boolean success, String result);
}

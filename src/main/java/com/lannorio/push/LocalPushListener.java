/*
 * Success flag and message, plus the custom info string.
 */
package com.lannorio.push;

/**
 * Result of a local notification call, with the caller's custom info.
 */
public interface LocalPushListener {
    void onPushResult(boolean success, String msg, String customInfo);
}

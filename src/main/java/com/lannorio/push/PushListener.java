/*
 * Single callback; all push data arrives as one string.
 */
package com.lannorio.push;

/**
 * Receives push data, set through PushAgent.setPushCallback.
 */
public interface PushListener {
    void onReceivedPush(String result);
}

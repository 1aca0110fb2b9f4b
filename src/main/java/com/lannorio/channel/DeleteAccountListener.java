/*
 * Separate success and failure callbacks, each still given a boolean flag.
 */
package com.lannorio.channel;

/**
 * Outcome of ChannelAgent.deleteHistoryAccount.
 */
public interface DeleteAccountListener {
    void onSuccess(boolean success);
    void onFailed(boolean success);
}

/*
 * Single callback with a success flag and a message describing the outcome.
 */
package com.lannorio.channel;

/**
 * Receives the outcome of ChannelAgent.initialize.
 */
public interface InitializeListener {
    void onInitialize(boolean succeed, String msg);
}

package com.lannorio.channel;

/**
 * Passed to ChannelAgent.registerReceiver; no implementation calls it.
 */
public interface ReceiverListener {
}

package com.lannorio.channel;

/**
 * Passed to ChannelAgent.privacyProtection; no implementation calls it.
 */
public interface PrivacyListener {
}

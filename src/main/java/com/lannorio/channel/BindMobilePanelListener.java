package com.lannorio.channel;

/**
 * Passed to ChannelAgent.openBindMobilePanel; no implementation calls it.
 */
public interface BindMobilePanelListener {
}

/*
 * Two-way exit answer. Neither method carries any data.
 */
package com.lannorio.channel;

/**
 * Answer of ChannelAgent.exit: exit now, or leave it to the game's own exit flow.
 */
public interface ExitListener {
    void onExit();
    void onCustomizeExit();
}

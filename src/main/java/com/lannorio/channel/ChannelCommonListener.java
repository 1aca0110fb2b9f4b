/*
 * Several ChannelAgent calls share this listener, so the meaning of result depends on the call
 * made.
 */
package com.lannorio.channel;

/**
 * Success flag and result string of a ChannelAgent call (user center, bind info, guest release, logoff).
 */
public interface ChannelCommonListener {
    void onResult(boolean isSuccess, String result);
}

/*
 * Callback returning success and the protocol address text of a lookup.
 */
package com.lannorio.userprotocol;

/**
 * Receives the protocol address from UserProtocolAgent.getProtocolAddress.
 */
public interface GetProtocolAddListener {
    void onResult(boolean success, String result);
}

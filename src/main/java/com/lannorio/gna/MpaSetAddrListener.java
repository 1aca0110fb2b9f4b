/*
 * Adds accAddress between the result flag and the message.
 */
package com.lannorio.gna;

/**
 * Receives the result of GNAAgent.mpaSetAccAddress.
 */
public interface MpaSetAddrListener {
    void onFinish(boolean result, String accAddress, String message);
}

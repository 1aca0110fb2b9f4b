/*
 * Callback interface that delivers one string result through onResult.
 */
package com.lannorio.channel;

public interface GGPPListener
{
    void onResult(String content);
}

/*
 * Callback that hands a received deep link URL on to the game.
 */
package com.lannorio.ug;

/**
 * Receives a deep link, set through UGAgent.setUGListener.
 */
public interface IUGListener {
    void onDeepLink(String url);
}

/*
 * Success flag plus a result string carrying the server list.
 */
package com.lannorio.gameserverlist;

/**
 * Receives the server list, or an error JSON.
 */
public interface ServerListListener {
    void onGetResult(boolean success, String result);
}

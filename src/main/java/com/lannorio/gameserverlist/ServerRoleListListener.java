/*
 * Single callback with a success flag and the combined list string.
 */
package com.lannorio.gameserverlist;

/**
 * Receives the server and role list, or an error JSON.
 */
public interface ServerRoleListListener {
    void onGetResult(boolean success, String result);
}

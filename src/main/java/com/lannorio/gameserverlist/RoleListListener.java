/*
 * Success flag plus a result string holding the role list.
 */
package com.lannorio.gameserverlist;

/**
 * Receives the role list, or an error JSON.
 */
public interface RoleListListener {
    void onGetResult(boolean success, String result);
}

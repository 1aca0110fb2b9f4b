/*
 * Callback for openBBS, reporting a status flag plus a message.
 */
package com.lannorio.zlong;

public interface OpenBBSListener {
    void onResult(boolean status, String message);
}

/*
 * Receives a status string and an isRollback flag with each change.
 */
package com.lannorio.anti;

/**
 * Told when the anti-addiction status changes.
 */
public interface AntiStatusListener {
    void onStatusChanged(String status, boolean isRollback);
}

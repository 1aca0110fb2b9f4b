/*
 * Receives one yes-or-no answer for a whole permission request.
 */
package com.lannorio.android;

public interface PermissionListener {
    void onPermissionResult(boolean isGranted);
}

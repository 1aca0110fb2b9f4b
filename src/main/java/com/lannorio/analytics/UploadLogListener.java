/*
 * Callback for uploadLog that receives the outcome and a retry count.
 */
package com.lannorio.analytics;

public interface UploadLogListener {
    void onResult(boolean success, int retryCount);
}

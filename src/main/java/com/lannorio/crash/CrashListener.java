/*
 * Single callback with the upload result as a string.
 */
package com.lannorio.crash;

/**
 * Receives the result code of CrashAgent.uploadFileAtPath.
 */
public interface CrashListener {
    void onUploadFile(String result);
}

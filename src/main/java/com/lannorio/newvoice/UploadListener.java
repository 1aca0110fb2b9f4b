/*
 * url is empty on failure, and path echoes the local file given.
 */
package com.lannorio.newvoice;

/**
 * Receives the outcome of NewVoiceAgent.uploadFile.
 */
public interface UploadListener {
    void onComplete(boolean success, String url, String path);
}

/*
 * On success filePath is the local copy; otherwise message explains why it failed.
 */
package com.lannorio.newvoice;

/**
 * Receives the outcome of NewVoiceAgent.downloadFile.
 */
public interface DownloadListener {
    void onComplete(boolean success, String filePath, String message);
}

/*
 * Success flag plus the content that was read, as a string.
 */
package com.lannorio.downloader;

/**
 * Receives the content read by DownloaderAgent.readContent.
 */
public interface ReadContentListener {
    void onComplete(boolean success, String content);
}

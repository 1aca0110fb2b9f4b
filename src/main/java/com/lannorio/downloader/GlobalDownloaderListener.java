/*
 * One listener serves all tasks. Every event carries the task id, so a handler tells tasks apart
 * by it.
 */
package com.lannorio.downloader;

/**
 * Progress of every download task, set through DownloaderAgent.setGlobalCallback.
 */
public interface GlobalDownloaderListener {
    void onStart(int taskId, String result);
    void onProgress(int taskId, String result);
    void onPause(int taskId, String result);
    void onCancel(int taskId, String result);
    void onComplete(int taskId, boolean isSuccess, String result);
}

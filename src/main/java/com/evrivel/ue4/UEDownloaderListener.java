/*
 * Relays the five download events, start, progress, pause, cancel and completion, to static native
 * methods keyed by task ID, so the listener holds no state and one instance can serve all tasks.
 */
package com.evrivel.ue4;

import com.lannorio.downloader.GlobalDownloaderListener;

public class UEDownloaderListener implements GlobalDownloaderListener {

    public native static void nativeOnStart(int taskId, String result);

    public native static void nativeOnProgress(int taskId, String result);

    public native static void nativeOnPause(int taskId, String result);

    public native static void nativeOnCancel(int taskId, String result);

    /**
     * Only completion carries a success flag; the other events pass just the task ID and a result
     * string.
     */
    public native static void nativeOnComplete(int taskId, boolean isSuccess, String result);

    @Override
    public void onStart(int taskId, String result) {
        nativeOnStart(taskId, result);
    }

    @Override
    public void onProgress(int taskId, String result) {
        nativeOnProgress(taskId, result);
    }

    @Override
    public void onPause(int taskId, String result) {
        nativeOnPause(taskId, result);
    }

    @Override
    public void onCancel(int taskId, String result) {
        nativeOnCancel(taskId, result);
    }

    @Override
    public void onComplete(int taskId, boolean isSuccess, String result) {
        nativeOnComplete(taskId, isSuccess, result);
    }
}

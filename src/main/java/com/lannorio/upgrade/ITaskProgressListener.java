/*
 * Reports the begin, progress and end of an own-rule upgrade task, each with a code and a message.
 */
package com.lannorio.upgrade;

/**
 * Begin, progress and end of an own-rule upgrade task.
 */
public interface ITaskProgressListener {
    void onBegin(int code, String message);
    void onProgress(int code, String message);
    void onEnd(int code, String message);
}

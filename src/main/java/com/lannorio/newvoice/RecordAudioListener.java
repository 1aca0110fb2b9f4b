/*
 * State updates carry the status, an error code, a message and the local path. Progress gives
 * elapsed and total.
 */
package com.lannorio.newvoice;

/**
 * Recording state and progress of a voice message.
 */
public interface RecordAudioListener {
    void onRecordingStateUpdate(int status, int errCode, String message, String localPath);
    void onRecordingProgressUpdate(long elapsed, long total, String status);
}

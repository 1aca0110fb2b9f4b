/*
 * Forwards recording state updates and progress updates from RecordAudioListener to two native
 * methods, passing status codes, messages and paths unchanged and keeping elapsed and total as
 * long values.
 */
package com.evrivel.ue4;

import com.lannorio.newvoice.RecordAudioListener;

public class UERecordAudioListener implements RecordAudioListener {
    @Override
    public void onRecordingStateUpdate(int status, int errCode, String message, String localPath) {
        nativeOnStateUpdate(status, errCode, message, localPath);
    }

    @Override
    public void onRecordingProgressUpdate(long elapsed, long total, String status) {
        nativeOnProgressUpdate(elapsed, total, status);
    }

    public native void nativeOnStateUpdate(int status, int errCode, String message, String localPath);

    public native void nativeOnProgressUpdate(long elapsed, long total, String status);
}

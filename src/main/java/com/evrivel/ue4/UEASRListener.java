/*
 * Bridges the four ASRListener callbacks to native code: completion, incoming messages, close and
 * recording volume each map one to one onto a native method taking the same arguments in the same
 * order.
 */
package com.evrivel.ue4;

import com.lannorio.newvoice.ASRListener;

public class UEASRListener implements ASRListener {

    public void onComplete(int errorCode, String recordingResult) {
        nativeOnComplete(errorCode, recordingResult);
    }

    public void onMessage(String recMessage) {
        nativeOnMessage(recMessage);
    }

    public void onClose(boolean isPassive, String code) {
        nativeOnClose(isPassive, code);
    }

    public void onRecordingVolume(int db){
        nativeOnRecordingVolume(db);
    }

    /**
     * The second parameter receives recordingResult from onComplete.
     */
    public native void nativeOnComplete(int errorCode, String recording);

    public native void nativeOnMessage(String recMessage);

    public native void nativeOnClose(boolean isPassive, String code);

    public native void nativeOnRecordingVolume(int db);
}

/*
 * Completion gives an error code and text. Volume updates arrive as ints.
 */
package com.lannorio.newvoice;

/**
 * Speech recognition results and recording volume.
 */
public interface ASRListener {
    void onComplete(int errorCode, String result);
    void onMessage(String message);
    void onClose(boolean isPassive, String code);
    void onRecordingVolume(int db);
}

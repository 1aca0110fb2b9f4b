/*
 * Start and completion events bracket playback, and errors are reported separately.
 */
package com.lannorio.newvoice;

/**
 * Playback events of OasisPlayAudio; onStart and onComplete get the path, onError a message.
 */
public interface PlayAudioListener {
    void onStart(String path);
    void onError(String message);
    void onComplete(String path);
}

/*
 * Maps the three playback events, start, error and complete, onto three separate native methods,
 * each of which receives only the URL string unchanged.
 */
package com.evrivel.ue4;

import com.lannorio.newvoice.PlayAudioListener;

public class UEPlayNewVoiceListener implements PlayAudioListener {
    @Override
    public void onStart(String url) {
        nativePlayVoiceStart(url);
    }

    @Override
    public void onError(String url) {
        nativePlayVoiceError(url);
    }

    @Override
    public void onComplete(String url) {
        nativePlayVoiceComplete(url);
    }

    public native void nativePlayVoiceStart(String url);

    public native void nativePlayVoiceError(String url);

    public native void nativePlayVoiceComplete(String url);
}

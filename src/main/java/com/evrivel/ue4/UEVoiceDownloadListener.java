/*
 * Relays each finished voice download, with its success flag, file path and message, to native
 * code exactly as received.
 */
package com.evrivel.ue4;

import com.lannorio.newvoice.DownloadListener;

public class UEVoiceDownloadListener implements DownloadListener {
    @Override
    public void onComplete(boolean success, String filePath, String message) {
        nativeOnComplete(success, filePath, message);
    }

    public native void nativeOnComplete(boolean success, String filePath, String message);
}

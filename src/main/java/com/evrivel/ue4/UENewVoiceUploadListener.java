/*
 * Passes the upload outcome flag, URL and local path unchanged to the native nativeOnComplete
 * method.
 */
package com.evrivel.ue4;

import com.lannorio.newvoice.UploadListener;

public class UENewVoiceUploadListener implements UploadListener {
    @Override
    public void onComplete(boolean success, String url, String path) {
        nativeOnComplete(success, url, path);
    }

    public native void nativeOnComplete(boolean success, String url, String path);
}

/*
 * Passes the read-completion flag and the content string unchanged to the native
 * nativeOnReadComplete method.
 */
package com.evrivel.ue4;

import com.lannorio.downloader.ReadContentListener;

public class UEReadContentListener implements ReadContentListener {
    @Override
    public void onComplete(boolean success, String content) {
        nativeOnReadComplete(success, content);
    }

    public native void nativeOnReadComplete(boolean success, String content);
}

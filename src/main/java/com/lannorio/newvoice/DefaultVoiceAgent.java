package com.lannorio.newvoice;

import com.lannorio.Logger.Logger;

/**
 * Fallback without file storage for voice messages: uploads and downloads report failure.
 */
public class DefaultVoiceAgent extends NewVoiceAgent {
    @Override
    public void initTOS(String ep, String region, String ai, String as) {
        Logger.i(TAG, "DefaultVoiceAgent.initTOS: " + ep + ", " + region);
    }

    @Override
    public void uploadFile(String bk, String ok, String fp, String expectHash, UploadListener listener) {
        Logger.i(TAG, "DefaultVoiceAgent.uploadFile: not supported, " + fp);
        if (listener != null) {
            listener.onComplete(false, "", fp);
        }
    }

    @Override
    public void downloadFile(String objectKey, DownloadListener listener) {
        Logger.i(TAG, "DefaultVoiceAgent.downloadFile: not supported, " + objectKey);
        if (listener != null) {
            listener.onComplete(false, "", "not support");
        }
    }
}

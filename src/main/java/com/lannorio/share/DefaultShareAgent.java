/*
 * Logs under "ShareAgent" and answers at once with failure. The text and forward arguments are
 * ignored, and a null listener gets nothing.
 */
package com.lannorio.share;

import com.lannorio.Logger.Logger;

/**
 * Fallback without a share service: every share reports failure with "{}".
 */
public class DefaultShareAgent extends ShareAgent {
    @Override
    public void shareContent(String text, boolean forward, ShareListener listener) {
        Logger.i("ShareAgent", "DefaultShareAgent.shareContent");
        if (listener != null) {
            listener.onShareResult(false, "{}");
        }
    }
}

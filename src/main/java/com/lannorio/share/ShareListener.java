/*
 * Callback through which a share attempt reports success and result text.
 */
package com.lannorio.share;

/**
 * Receives the result of ShareAgent.shareContent.
 */
public interface ShareListener {
    void onShareResult(boolean success, String result);
}

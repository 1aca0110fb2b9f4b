/*
 * Both recording calls only log, and startRecord returns -1 whatever the token or capture flag.
 */
package com.lannorio.rtc;

import com.lannorio.Logger.Logger;

/**
 * Fallback without an RTC engine: recording never starts.
 */
public class DefaultNewRTCAgent extends NewRTCAgent {
    @Override
    public int startRecord(String token, boolean enableCameraCapture) {
        Logger.i(TAG, "DefaultNewRTCAgent.startRecord: not supported");
        return -1;
    }

    @Override
    public void stopRecord() {
        // Nothing to stop, since recording never started.
        Logger.i(TAG, "DefaultNewRTCAgent.stopRecord");
    }
}

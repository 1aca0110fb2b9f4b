// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): engine events, no-op by default.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;

public abstract class IRTCEngineEventHandler {
    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] infos, int totalRemoteVolume) {
    }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] infos) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }
}

// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): remote volume report entry.
package com.ss.bytertc.engine.data;

public class RemoteAudioPropertiesInfo {
    public RemoteStreamKey streamKey;
    public AudioPropertiesInfo audioPropertiesInfo;

    public RemoteAudioPropertiesInfo(RemoteStreamKey streamKey, AudioPropertiesInfo info) {
        this.streamKey = streamKey;
        this.audioPropertiesInfo = info;
    }
}

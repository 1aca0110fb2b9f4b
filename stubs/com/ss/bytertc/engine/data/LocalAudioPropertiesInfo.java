// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): local volume report entry.
package com.ss.bytertc.engine.data;

public class LocalAudioPropertiesInfo {
    public StreamIndex streamIndex = StreamIndex.STREAM_INDEX_MAIN;
    public AudioPropertiesInfo audioPropertiesInfo;

    public LocalAudioPropertiesInfo(AudioPropertiesInfo info) {
        this.audioPropertiesInfo = info;
    }
}

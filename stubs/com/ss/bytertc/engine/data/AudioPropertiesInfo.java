// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): volume of one stream.
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    public int linearVolume;

    public AudioPropertiesInfo(int linearVolume) {
        this.linearVolume = linearVolume;
    }
}

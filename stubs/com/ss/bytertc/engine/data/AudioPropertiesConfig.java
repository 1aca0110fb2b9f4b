// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): volume report interval.
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    public int interval;

    public AudioPropertiesConfig(int interval) {
        this.interval = interval;
    }
}

// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): AudioScenarioType.
package com.ss.bytertc.engine.type;

public enum AudioScenarioType {
    MUSIC, HIGHQUALITY_COMMUNICATION, COMMUNICATION, MEDIA, GAME_STREAMING
}

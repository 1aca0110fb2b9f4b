// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): statistics of a left room.
package com.ss.bytertc.engine.type;

public class RTCRoomStats {
    public long totalDuration;

    public RTCRoomStats(long totalDuration) {
        this.totalDuration = totalDuration;
    }
}

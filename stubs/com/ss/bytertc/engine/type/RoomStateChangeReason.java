// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): why a room state changed.
package com.ss.bytertc.engine.type;

public enum RoomStateChangeReason {
    JOIN_ROOM(0), LEAVE_ROOM(1);

    private final int value;

    RoomStateChangeReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

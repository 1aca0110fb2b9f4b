// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): room states.
package com.ss.bytertc.engine.type;

public enum RoomState {
    JOIN_SUCCESS(0), LEAVE(1);

    private final int value;

    RoomState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

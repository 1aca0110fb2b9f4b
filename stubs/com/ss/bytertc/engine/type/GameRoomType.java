// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): GameRoomType.
package com.ss.bytertc.engine.type;

public enum GameRoomType {
    TEAM, WORLD
}

// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): GameSceneType.
package com.ss.bytertc.engine.type;

public enum GameSceneType {
    NORMAL
}

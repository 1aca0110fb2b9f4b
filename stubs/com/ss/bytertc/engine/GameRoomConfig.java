// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): room configuration.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.type.GameRoomType;
import com.ss.bytertc.engine.type.GameSceneType;

public class GameRoomConfig {
    public GameRoomType roomType;
    public GameSceneType sceneType;

    public GameRoomConfig(GameRoomType roomType, GameSceneType sceneType) {
        this.roomType = roomType;
        this.sceneType = sceneType;
    }
}

// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): a voice room.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;

public interface IGameRoom {
    void setRTCRoomEventHandler(IRTCRoomEventHandler handler);

    int joinRoom(String token, UserInfo userInfo);

    int leaveRoom();

    int updateToken(String token);

    int enableMicrophone(boolean enable);

    int enableAudioSend(boolean enable);

    int enableSpeakerphone(boolean enable);

    int enableAudioReceive(String uid, boolean enable);
}

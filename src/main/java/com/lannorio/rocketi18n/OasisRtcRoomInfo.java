/*
 * Holds voice state for one game room: microphone, audio-send and speaker flags, plus a map from
 * each user's openID to whether their audio is received.
 */
package com.lannorio.rocketi18n;

import com.ss.bytertc.engine.IGameRoom;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存房间里面，用户的信息。
 */
public class OasisRtcRoomInfo {
    // 麦克风状态
    boolean  microphoneStatus = false;
    // 音频发送状态
    boolean  audioSendStatus = false;
    // 扬声器状态
    boolean  speakerphoneStatus = false;
    // 房间信息
    IGameRoom mGameRoom = null;
    // 接收每个用户的音频发送状态
    Map<String, Boolean> audioReceiveStatus = new HashMap<>();

    public OasisRtcRoomInfo(IGameRoom room) {
        mGameRoom = room;
    }

    /**
     * Keeps one entry per openID, and the latest status wins; a null openID is stored as an
     * ordinary HashMap key.
     */
    public void SetAudioReceiveStatus(String openID, boolean status) {
        if (audioReceiveStatus.containsKey(openID)) {
            audioReceiveStatus.remove(openID);
        }
        audioReceiveStatus.put(openID, status);
    }

    public void setGameRoom(IGameRoom mGameRoom) {
        this.mGameRoom = mGameRoom;
    }

    public IGameRoom getGameRoom() {
        return mGameRoom;
    }
}

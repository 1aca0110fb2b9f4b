// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): room events, no-op by default.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.RoomState;
import com.ss.bytertc.engine.type.RoomStateChangeReason;

public abstract class IRTCRoomEventHandler {
    public void onLeaveRoom(RTCRoomStats stats) {
    }

    public void onRoomStateChangedWithReason(String roomId, String uid, RoomState state, RoomStateChangeReason reason) {
    }

    public void onUserJoined(UserInfo userInfo) {
    }

    public void onUserLeave(String uid, int reason) {
    }

    public void onUserPublishStreamAudio(String roomId, String uid, boolean isPublished) {
    }
}

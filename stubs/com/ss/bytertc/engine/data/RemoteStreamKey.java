// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): a remote user's stream in a room.
package com.ss.bytertc.engine.data;

public class RemoteStreamKey {
    public String roomId;
    public String userId;
    public StreamIndex streamIndex;

    public RemoteStreamKey(String roomId, String userId, StreamIndex streamIndex) {
        this.roomId = roomId;
        this.userId = userId;
        this.streamIndex = streamIndex;
    }

    public String getRoomId() {
        return roomId;
    }
}

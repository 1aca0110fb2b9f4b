// Stand-in for the ByteDance RTC voice engine SDK (com.ss.bytertc): no audio or network; rooms and their users are
// kept in this process, and the event handlers are answered from the calls made (join, leave, publish, volumes).
package com.ss.bytertc.engine;

import android.os.Handler;
import android.os.Looper;

import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioPropertiesInfo;
import com.ss.bytertc.engine.data.EngineConfig;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.type.AudioScenarioType;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.RoomState;
import com.ss.bytertc.engine.type.RoomStateChangeReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No audio is captured, sent or played here, unlike the SDK; the only peers are rooms joined in
 * this same process, which find each other through the static JOINED map.
 */
public class RTCEngine {
    public static final int CONNECTION_STATE_CONNECTED = 3;
    private static final List<RTCEngine> ENGINES = new ArrayList<>();
    /** roomId -> rooms (one per user) joined in this process */
    private static final Map<String, List<Room>> JOINED = new HashMap<>();

    private final EngineConfig config;
    private final IRTCEngineEventHandler handler;
    private final Handler reportHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Integer> remoteVolumes = new HashMap<>();
    private final List<Room> rooms = new ArrayList<>();
    private int captureVolume = 100;
    private int playbackVolume = 100;
    private int reportInterval;
    private AudioScenarioType scenario;
    private boolean destroyed;
    private boolean connected;

    private RTCEngine(EngineConfig config, IRTCEngineEventHandler handler) {
        this.config = config;
        this.handler = handler;
    }

    /** Answers null for a config without app id or context. */
    public static RTCEngine createRTCEngine(EngineConfig config, IRTCEngineEventHandler handler) {
        if (config == null || config.appID == null || config.appID.isEmpty() || config.context == null) {
            return null;
        }
        RTCEngine engine = new RTCEngine(config, handler);
        synchronized (RTCEngine.class) {
            ENGINES.add(engine);
        }
        return engine;
    }

    public static void destroyRTCEngine() {
        List<RTCEngine> engines;
        synchronized (RTCEngine.class) {
            engines = new ArrayList<>(ENGINES);
            ENGINES.clear();
        }
        for (RTCEngine engine : engines) {
            for (Room room : new ArrayList<>(engine.rooms)) {
                room.leaveRoom();
            }
            engine.reportInterval = 0;
            engine.reportHandler.removeCallbacksAndMessages(null);
            engine.destroyed = true;
        }
    }

    public static String getSDKVersion() {
        // A fixed string, unlike the SDK, which reports its real version.
        return "stand-in-1.0";
    }

    public int enableAudioPropertiesReport(AudioPropertiesConfig config) {
        reportHandler.removeCallbacksAndMessages(null);
        reportInterval = config.interval;
        if (reportInterval > 0 && !destroyed) {
            reportHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    report();
                    if (reportInterval > 0) {
                        reportHandler.postDelayed(this, reportInterval);
                    }
                }
            }, reportInterval);
        }
        return 0;
    }

    private void report() {
        boolean publishing = false;
        List<RemoteAudioPropertiesInfo> remote = new ArrayList<>();
        int total = 0;
        synchronized (RTCEngine.class) {
            for (Room room : rooms) {
                publishing |= room.publishing();
                for (Room other : JOINED.getOrDefault(room.roomId, new ArrayList<>())) {
                    if (other == room) {
                        continue;
                    }
                    Boolean receive = room.receive.get(other.uid);
                    // Volumes come from the capture, per-user and playback settings instead of
                    // measured audio as in the SDK: with capture 100, a per-user volume of 50 and
                    // playback 200, a peer reports 100 * 50 / 100 * 200 / 100 = 100.
                    int volume = other.publishing() && (receive == null || receive) && room.speaker
                            ? other.engine.captureVolume * remoteVolumes.getOrDefault(room.roomId + "/" + other.uid, 100) / 100
                            * playbackVolume / 100 : 0;
                    volume = Math.min(255, volume);
                    total = Math.min(255, total + volume);
                    remote.add(new RemoteAudioPropertiesInfo(new RemoteStreamKey(room.roomId, other.uid,
                            StreamIndex.STREAM_INDEX_MAIN), new AudioPropertiesInfo(volume)));
                }
            }
        }
        handler.onLocalAudioPropertiesReport(new LocalAudioPropertiesInfo[]{
                new LocalAudioPropertiesInfo(new AudioPropertiesInfo(publishing ? Math.min(255, captureVolume) : 0))});
        handler.onRemoteAudioPropertiesReport(remote.toArray(new RemoteAudioPropertiesInfo[0]), total);
    }

    public IGameRoom createGameRoom(String roomId, GameRoomConfig config) {
        return destroyed || roomId == null || roomId.isEmpty() ? null : new Room(this, roomId);
    }

    public int setCaptureVolume(StreamIndex index, int volume) {
        if (volume < 0 || volume > 400) {
            return -1;
        }
        captureVolume = volume;
        return 0;
    }

    public int setPlaybackVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -1;
        }
        playbackVolume = volume;
        return 0;
    }

    public int setRemoteAudioPlaybackVolume(RemoteStreamKey key, int volume) {
        if (volume < 0 || volume > 400) {
            return -1;
        }
        remoteVolumes.put(key.roomId + "/" + key.userId, volume);
        return 0;
    }

    public int setAudioScenario(AudioScenarioType type) {
        // The scenario is only stored and nothing reads it, unlike the SDK, where it changes the
        // audio mode.
        scenario = type;
        return 0;
    }

    private static final class Room implements IGameRoom {
        private final RTCEngine engine;
        private final String roomId;
        private final Map<String, Boolean> receive = new HashMap<>();
        private IRTCRoomEventHandler handler = new IRTCRoomEventHandler() {
        };
        private String uid;
        private String token;
        private boolean joined;
        private long joinTime;
        private boolean mic;
        private boolean send = true;
        private boolean speaker = true;

        Room(RTCEngine engine, String roomId) {
            this.engine = engine;
            this.roomId = roomId;
        }

        boolean publishing() {
            return joined && mic && send;
        }

        @Override
        public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public int joinRoom(String token, UserInfo userInfo) {
            // Any non-empty token is accepted and never checked, unlike the SDK, which verifies it
            // with its server; the events below are called at once on the caller's thread.
            if (engine.destroyed || joined || token == null || token.isEmpty() || userInfo == null
                    || userInfo.uid == null || userInfo.uid.isEmpty()) {
                return -1;
            }
            List<Room> others;
            synchronized (RTCEngine.class) {
                List<Room> members = JOINED.computeIfAbsent(roomId, k -> new ArrayList<>());
                for (Room member : members) {
                    if (member.uid.equals(userInfo.uid)) {
                        return -2;
                    }
                }
                others = new ArrayList<>(members);
                members.add(this);
                engine.rooms.add(this);
                this.uid = userInfo.uid;
                this.token = token;
                joined = true;
                joinTime = System.currentTimeMillis();
            }
            if (!engine.connected) {
                engine.connected = true;
                engine.handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, 0);
            }
            handler.onRoomStateChangedWithReason(roomId, uid, RoomState.JOIN_SUCCESS, RoomStateChangeReason.JOIN_ROOM);
            for (Room other : others) {
                handler.onUserJoined(new UserInfo(other.uid, ""));
                if (other.publishing()) {
                    handler.onUserPublishStreamAudio(roomId, other.uid, true);
                }
                other.handler.onUserJoined(new UserInfo(uid, ""));
                if (publishing()) {
                    other.handler.onUserPublishStreamAudio(roomId, uid, true);
                }
            }
            return 0;
        }

        @Override
        public int leaveRoom() {
            List<Room> others;
            synchronized (RTCEngine.class) {
                if (!joined) {
                    return -1;
                }
                List<Room> members = JOINED.get(roomId);
                members.remove(this);
                if (members.isEmpty()) {
                    JOINED.remove(roomId);
                }
                engine.rooms.remove(this);
                others = new ArrayList<>(members);
                joined = false;
            }
            for (Room other : others) {
                other.handler.onUserLeave(uid, 0);
            }
            handler.onLeaveRoom(new RTCRoomStats((System.currentTimeMillis() - joinTime) / 1000));
            return 0;
        }

        @Override
        public int updateToken(String newToken) {
            if (!joined || newToken == null || newToken.isEmpty()) {
                return -1;
            }
            // The new token is only stored, and nothing checks its expiry, unlike the SDK.
            token = newToken;
            return 0;
        }

        private void publishChanged(boolean before) {
            boolean now = publishing();
            if (now == before) {
                return;
            }
            List<Room> others;
            synchronized (RTCEngine.class) {
                others = new ArrayList<>(JOINED.getOrDefault(roomId, new ArrayList<>()));
            }
            for (Room other : others) {
                if (other != this) {
                    other.handler.onUserPublishStreamAudio(roomId, uid, now);
                }
            }
        }

        // Settings may be made before joining; they apply once joined.
        @Override
        public int enableMicrophone(boolean enable) {
            if (engine.destroyed) {
                return -1;
            }
            boolean before = publishing();
            mic = enable;
            publishChanged(before);
            return 0;
        }

        @Override
        public int enableAudioSend(boolean enable) {
            if (engine.destroyed) {
                return -1;
            }
            boolean before = publishing();
            send = enable;
            publishChanged(before);
            return 0;
        }

        @Override
        public int enableSpeakerphone(boolean enable) {
            if (engine.destroyed) {
                return -1;
            }
            speaker = enable;
            return 0;
        }

        @Override
        public int enableAudioReceive(String userId, boolean enable) {
            if (engine.destroyed || userId == null) {
                return -1;
            }
            receive.put(userId, enable);
            return 0;
        }
    }
}

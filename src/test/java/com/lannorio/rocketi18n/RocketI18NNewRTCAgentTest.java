/*
 * Runs the voice agent alongside a second engine in the same room and checks that room events
 * reach the RTCListener. Before each test, voice is initialised with an app id and a recording
 * listener, and after it the engine is destroyed, so rooms do not carry over between tests. The
 * first test follows one room from join, through another user's microphone and volume reports, to
 * both users leaving. The second test shows that room settings are replayed on foreground and that
 * calls on a room already left return -1.
 */
package com.lannorio.rocketi18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannorio.rtc.NewRTCAgent;
import com.lannorio.rtc.RTCListener;
import com.ss.bytertc.engine.GameRoomConfig;
import com.ss.bytertc.engine.IGameRoom;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.EngineConfig;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.GameRoomType;
import com.ss.bytertc.engine.type.GameSceneType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class RocketI18NNewRTCAgentTest extends Started {
    private final NewRTCAgent agent = NewRTCAgent.getInstance();
    private final Recorder rtc = new Recorder();

    @Before
    public void initVoice() {
        // The listener is set before initRTVoice so that the join result and all later events are
        // recorded.
        agent.SetRTCListener(rtc.as(RTCListener.class));
        agent.initRTVoice("{\"appId\":\"voice\"}");
    }

    @After
    public void destroyVoice() {
        agent.destroyRTC();
    }

    private int join(String roomId) {
        // The 100 ms volume interval is why the test later advances the main looper by 100 ms, and
        // elapsed 5 comes back in onSelfJoinResult.
        return agent.joinRoom("{\"roomId\":\"" + roomId + "\",\"userId\":\"u1\",\"token\":\"t1\","
                + "\"audioVolumeIndicationInterval\":100,\"elapsed\":5,\"join_type\":1}");
    }

    @Test
    public void aVoiceRoomReportsUsersAndVolumes() {
        assertTrue(agent instanceof RocketI18NNewRTCAgent);
        assertEquals(0, join("r1"));
        assertEquals("onSelfJoinResult[true, 0, {\"uid\":\"u1\",\"roomId\":\"r1\",\"elapsed\":5,\"isRejoined\":true}]",
                rtc.last("onSelfJoinResult"));

        // a second player in the same room, on an engine of its own
        EngineConfig config = new EngineConfig();
        config.appID = "voice";
        config.context = activity;
        // A separate engine with an empty handler acts as user u2; its join and microphone events
        // are asserted without idling, so they must reach the agent's listener synchronously.
        IGameRoom other = RTCEngine.createRTCEngine(config, new IRTCEngineEventHandler() {
        }).createGameRoom("r1", new GameRoomConfig(GameRoomType.TEAM, GameSceneType.NORMAL));
        other.joinRoom("t2", new UserInfo("u2", ""));
        other.enableMicrophone(true);
        assertEquals("onUserJoined[r1, u2]", rtc.last("onUserJoined"));
        assertEquals("onAudioSendEnabled[r1, u2, true]", rtc.last("onAudioSendEnabled"));

        // Advancing the main looper by the configured interval must produce one volume report per
        // speaker: u1 at 0 and u2 at 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(rtc.calls.contains(
                "onAudioVolumeIndication[r1, {\"speakers_info\":[{\"uid\":\"u1\",\"volume\":0}],\"total_volume\":0}]"));
        assertTrue(rtc.calls.contains(
                "onAudioVolumeIndication[r1, {\"speakers_info\":[{\"uid\":\"u2\",\"volume\":100}],\"total_volume\":100}]"));

        other.leaveRoom();
        assertEquals("onUserLeave[r1, 0, u2]", rtc.last("onUserLeave"));
        assertEquals(0, agent.leaveRoom("r1"));
        assertEquals("onSelfLeaveRoom[r1]", rtc.last("onSelfLeaveRoom"));
    }

    @Test
    public void eachSettingIsKeptForTheRestoreAndALeftRoomIsGone() {
        assertEquals(0, join("r2"));
        assertEquals(0, agent.enableAudioSend("r2", true));
        assertEquals(0, agent.enableSpeakerphone("r2", true));
        assertEquals(0, agent.enableAudioReceive("r2", "u3", true));
        // Going to background and then foreground makes the agent reapply the room's settings;
        // clearing the calls in between leaves only the restore events, in the order microphone,
        // speakerphone, audio send. The microphone was never enabled, so it is restored as false,
        // and the per-user receive setting adds no event.
        agent.onBackground();
        rtc.calls.clear();
        agent.onForeground();
        assertEquals(Arrays.asList("onMicrophoneEnabled[r2, false, ]", "onSpeakerphoneEnabled[r2, , true]",
                "onAudioSendEnabled[r2, , true]"), rtc.calls);

        // With the listener removed, calls still return their codes, so the results do not depend
        // on having a listener.
        agent.SetRTCListener(null);
        assertEquals(0, agent.enableMicrophone("r2", false));
        assertEquals(0, agent.leaveRoom("r2"));
        // After leaveRoom the room is gone, so any further call on it, including a second leave,
        // returns -1.
        assertEquals(-1, agent.enableSpeakerphone("r2", false));
        assertEquals(-1, agent.leaveRoom("r2"));
    }
}

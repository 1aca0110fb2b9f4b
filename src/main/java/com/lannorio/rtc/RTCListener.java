/*
 * Callbacks cover joining and leaving the room, other users' presence, audio toggles, network
 * quality, volume and connection state.
 */
package com.lannorio.rtc;

/**
 * Voice room events of NewRTCAgent. The room id comes first, as the agents pass it.
 */
public interface RTCListener {
    /**
     * The join result carries no room id, only success, a code and a result.
     */
    void onSelfJoinResult(boolean success, int code, String result);
    void onUserJoined(String roomId, String userId);
    void onSelfLeaveRoom(String roomId);
    void onUserLeave(String roomId, int reason, String userId);
    void onMicrophoneEnabled(String roomId, boolean enabled, String userId);
    /**
     * Here userId comes before enabled, unlike in onMicrophoneEnabled.
     */
    void onAudioSendEnabled(String roomId, String userId, boolean enabled);
    void onSpeakerphoneEnabled(String roomId, String userId, boolean enabled);
    void onNetworkQuality(String roomId, String userId, int upQuality, int downQuality);
    void onAudioVolumeIndication(String roomId, String volumeInfo);
    void onConnectionStateChanged(int state);
    void onMicrophoneGranted(boolean granted);
}

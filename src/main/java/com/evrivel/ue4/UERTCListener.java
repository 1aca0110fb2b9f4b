/*
 * Relays every RTCListener event to a native method of matching name, appending the handle stored
 * by initCallback as the final argument. Arguments pass through unchanged and in the listener's
 * own order, so the room id's position differs from call to call. Any event arriving before
 * initCallback runs carries a handle of 0.
 */
package com.evrivel.ue4;

import com.lannorio.rtc.RTCListener;

public class UERTCListener implements RTCListener {

    /**
     * Stores the native handle that each event method below forwards; calling it again replaces
     * the handle for all later events.
     */
    public void initCallback(long callback) {
        thisCallback = callback;
    }

    /**
     * Starts at 0, which is the value events forward if initCallback has not been called.
     */
    private long thisCallback = 0;


    @Override
    public void onSelfJoinResult(boolean success, int code, String roomId) {
        // The int code lands in the native method's second parameter, which is declared there as
        // elapsed.
        nativeOnSelfJoinResult(success, code, roomId, thisCallback);
    }

    @Override
    public void onUserJoined(String userId, String roomId) {
        nativeOnUserJoined(userId, roomId, thisCallback);
    }

    @Override
    public void onSelfLeaveRoom(String roomId) {
        nativeOnSelfLeaveRoom(roomId, thisCallback);
    }

    @Override
    public void onUserLeave(String userId, int errorCode, String roomId) {
        // errorCode arrives in the native method's parameter named reason.
        nativeOnUserLeave(userId, errorCode, roomId, thisCallback);
    }

    @Override
    public void onMicrophoneEnabled(String userId, boolean enabled, String roomId) {
        nativeOnMicrophoneEnabled(userId, enabled, roomId, thisCallback);
    }

    @Override
    public void onAudioSendEnabled(String userId, String roomId, boolean enabled) {
        nativeOnAudioSendEnabled(userId, roomId, enabled, thisCallback);
    }

    @Override
    public void onSpeakerphoneEnabled(String userId, String roomId, boolean enabled) {
        nativeOnSpeakerphoneEnabled(userId, roomId, enabled, thisCallback);
    }

    @Override
    public void onNetworkQuality(String userId, String roomId, int upQuality, int downloadQuality) {
        // Both quality values go out as given, upload first and then download, with no range
        // check.
        nativeOnNetworkQuality(userId, roomId, upQuality, downloadQuality, thisCallback);
    }

    @Override
    public void onAudioVolumeIndication(String userId, String roomId) {
        nativeOnAudioVolumeIndication(userId, roomId, thisCallback);
    }

    @Override
    public void onConnectionStateChanged(int state) {
        // Only the state int and the handle are passed, since this event carries no room or user
        // id.
        nativeOnConnectionStateChanged(state, thisCallback);
    }

    @Override
    public void onMicrophoneGranted(boolean state) {
        // Forwards the microphone-granted flag together with the handle.
        nativeOnMicrophoneGranted(state, thisCallback);
    }


    public native void nativeOnSettingUpdate(long callback);
    public native void nativeOnSelfJoinResult(boolean state, int elapsed, String roomId, long callback);
    public native void nativeOnUserJoined(String userId, String roomId, long callback);
    public native void nativeOnSelfLeaveRoom(String roomId, long callback);
    public native void nativeOnUserLeave(String userId, int reason, String roomId, long callback);
    public native void nativeOnMicrophoneEnabled(String userId, boolean enabled, String roomId, long callback);
    public native void nativeOnAudioSendEnabled(String userId, String roomId, boolean enabled, long callback);
    public native void nativeOnSpeakerphoneEnabled(String userId, String roomId, boolean enabled, long callback);
    public native void nativeOnNetworkQuality(String userId, String roomId, int upQuality, int downQuality, long callback);
    public native void nativeOnAudioVolumeIndication(String userId, String roomId, long callback);
    public native void nativeOnConnectionStateChanged(int state, long callback);
    public native void nativeOnMicrophoneGranted(boolean state, long callback);
}

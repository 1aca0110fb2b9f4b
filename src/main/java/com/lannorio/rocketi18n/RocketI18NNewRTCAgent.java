/*
 * Adapts the voice-chat interface of NewRTCAgent to an RTC engine's game-room API. initRTVoice
 * must run first: it builds one engine from a JSON string. joinRoom then creates a game room,
 * records it in joinRoomMap under its roomId, and installs a per-room handler that forwards join,
 * leave and user events to the RTCListener. The microphone, audio-send, speaker and receive
 * methods look up that entry, call the room, and store the new state only when the call returns 0.
 * onBackground and onForeground switch audio off and replay the stored state, while
 * RTCEventListener turns engine volume reports into JSON for the same listener.
 */
package com.lannorio.rocketi18n;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.PermissionListener;
import com.lannorio.android.PermissionMgr;
import com.lannorio.newvoice.ASRListener;
import com.lannorio.newvoice.RecordAudioListener;
import com.lannorio.rtc.NewRTCAgent;
import com.lannorio.rtc.RTCListener;
import com.ss.bytertc.engine.GameRoomConfig;
import com.ss.bytertc.engine.IGameRoom;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.UserInfo;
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
import com.ss.bytertc.engine.type.GameRoomType;
import com.ss.bytertc.engine.type.GameSceneType;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.RoomState;
import com.ss.bytertc.engine.type.RoomStateChangeReason;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NNewRTCAgent extends NewRTCAgent {
	public enum RecordVoiceStatus {
		NONE, RECORD_START, RECORD_PROCESSING, RECORD_COMPLETE, RECORD_STORE, UPLOAD_START, UPLOAD_UPLOADING, UPLOAD_COMPLETE
	}

	public enum OperatorType {
		RTC, MESSAGE
	}


	/**
	 * Every callback null-checks this listener, so events that arrive before SetRTCListener are
	 * dropped.
	 */
	private RTCListener mRTCListener = null;
	private RecordAudioListener mRecordListener = null;
	private ASRListener mASRListener = null;

	/**
	 * Holds the single engine, or null before createEngine succeeds and after destroyRTC; most
	 * room and volume methods return -1 while it is null.
	 */
	private RTCEngine mRtcService = null;
	/**
	 * Maps each roomId to its game room and the last microphone, speaker, send and receive states
	 * that the SDK accepted. A ConcurrentHashMap lets MuteAll walk the keys while the enable
	 * methods remove and re-put entries, without a ConcurrentModificationException.
	 */
	private ConcurrentHashMap<String, OasisRtcRoomInfo> joinRoomMap = new ConcurrentHashMap<String, OasisRtcRoomInfo>();

	private boolean isRecording = false;
	/**
	 * Set by the most recent joinRoom and read by the local volume report, so with several rooms
	 * joined these name only the last one.
	 */
	private String mSelfRoomId = "";
	private String mSelfUserId = "";

	/**
	 * Builds the engine only once; a later call with different params keeps the first engine until
	 * destroyRTC clears the field.
	 */
	@Override
	public void initRTVoice(String token) {
		super.initRTVoice(token);
		if (mRtcService == null) {
			createEngine(token);
		}
	}

	@Override
	public void SetRTCListener(RTCListener callback) {
		Logger.i(TAG, "SetRTCListener");
		mRTCListener = callback;
	}

	@Override
	public void SetVoiceListener(RecordAudioListener recordListener, ASRListener asrListener) {
		Logger.i(TAG, "SetVoiceListener");
		mRecordListener = recordListener;
		mASRListener = asrListener;
	}

	/**
	 * params must be JSON with an "appId" key, e.g. {"appId":"a1"}, and the whole object also goes
	 * to the engine as its parameters. A missing appId or unparsable JSON returns before the
	 * engine is created, so mRtcService stays null.
	 */
	private void createEngine(String params) {
		Logger.i(TAG, "createEngine new test");
		Context context = OasisApplication.getApplicationContext();
		EngineConfig engineConfig = new EngineConfig();
		try {
			JSONObject jsonParams = new JSONObject(params);
			if (!jsonParams.has("appId")) {
				return;
			}
			
			engineConfig.appID = jsonParams.getString("appId");
			engineConfig.context = context;
			engineConfig.isGameScene = true;
			engineConfig.parameters = jsonParams; 
 
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// Engine-level events such as volume reports and connection state go to an
		// RTCEventListener; room events are handled per room in joinRoom.
		mRtcService = RTCEngine.createRTCEngine(engineConfig, new RTCEventListener());
	}

	@Override
	public void destroyRTC() {
		super.destroyRTC();
		RTCEngine.destroyRTCEngine();
		// Clearing the field lets the next initRTVoice build a fresh engine. The rooms went with
		// the engine, so their entries go too.
		mRtcService = null;
		joinRoomMap.clear();
	}

	@Override
	public String getVersion() {
		return RTCEngine.getSDKVersion();
	}

	@Override
	public void setRtcNativeLibraryLoader() {
		super.setRtcNativeLibraryLoader();
	}

	@Override
	public int joinRoom(String params) {
		super.joinRoom(params);
		String roomId;
		String token;
		String userId;
		//默认为组队模式
		GameRoomType roomType = GameRoomType.TEAM;
		JSONObject jsonParams;
		try {
			jsonParams = new JSONObject(params);
			roomId = jsonParams.optString("roomId", "");
			userId = jsonParams.optString("userId", "");
			token = jsonParams.optString("token", "");

			if (jsonParams.has("audioVolumeIndicationInterval")) {
				int intervalTime = jsonParams.getInt("audioVolumeIndicationInterval");
				// 开启说话音量回调
				mRtcService.enableAudioPropertiesReport(new AudioPropertiesConfig(intervalTime));
			}
			if (jsonParams.has("roomType")) {
				int type = jsonParams.getInt("roomType");
				// roomType is an index into GameRoomType.values(), so 0 selects the first
				// constant; an index out of range throws, and the catch below turns that into -1.
				roomType = GameRoomType.values()[type];
			}
		} catch (Exception e) {
			Logger.e(TAG, e.toString());
			return -1;
		}
		if (roomId.isEmpty()) {
			Logger.e(TAG, "参数roomId缺失, 加入房间失败!");
			return -1;
		}
		if (userId.isEmpty()) {
			Logger.e(TAG, "参数userId缺失, 加入房间失败!");
			return -1;
		}
		if (token.isEmpty()) {
			Logger.e(TAG, "参数token缺失, 加入房间失败!");
			return -1;
		}
		if (mRtcService == null) {
			Logger.e(TAG, "实时语音模块没有初始化!");
			return -1;
		}
		if (mRtcService != null) {
			GameRoomConfig gameRoomConfig = new GameRoomConfig(roomType,GameSceneType.NORMAL);
			IGameRoom gameRoom = mRtcService.createGameRoom(roomId, gameRoomConfig);
			if (gameRoom != null && joinRoomMap != null) {
				//ID->房间
				joinRoomMap.put(roomId, new OasisRtcRoomInfo(gameRoom));
			}
			// The handler captures the roomId of this join, and most callbacks report that id.
			// onUserPublishStreamAudio uses the room id the SDK passes, and so does
			// onRoomStateChangedWithReason, whose parameter hides the captured one.
			gameRoom.setRTCRoomEventHandler(new IRTCRoomEventHandler(){
				@Override
				public void onLeaveRoom(final RTCRoomStats stats) {
					Logger.d(TAG, "onLeaveRoom");
					super.onLeaveRoom(stats);
					if (mRTCListener != null) {
						Logger.d(TAG, "onLeaveRoom callback " + roomId);
						mRTCListener.onSelfLeaveRoom(roomId);
					}
				}
				
				@Override
				public void onRoomStateChangedWithReason(
					String roomId,
					String uid,
					RoomState state,
					RoomStateChangeReason reason
				) {
					super.onRoomStateChangedWithReason(
						roomId,uid,state,reason
					);
					Logger.d(TAG, "onRoomStateChangedWithReason " + reason.value());
					// Only a state change with reason JOIN_ROOM is forwarded, as a success only in
					// state JOIN_SUCCESS.
					if (mRTCListener != null && reason.equals(RoomStateChangeReason.JOIN_ROOM)) {
						JSONObject joinSuccValue = new JSONObject();
						try {
							joinSuccValue.put("uid", uid);
							joinSuccValue.put("roomId", roomId);
							// elapsed and join_type are copied from the original join params, not
							// taken from the SDK event; join_type 1 gives isRejoined true, and any
							// other value gives false.
							if (jsonParams.has("elapsed")) {
								joinSuccValue.put("elapsed", jsonParams.getInt("elapsed"));
							}
							if (jsonParams.has("join_type")) {
								joinSuccValue.put("isRejoined", jsonParams.getInt("join_type") == 1);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
		
						String joinSuccValueStr = joinSuccValue.toString();
						// The second argument is the numeric RoomState value, so the listener gets
						// the raw state even on failure.
						mRTCListener.onSelfJoinResult(state == RoomState.JOIN_SUCCESS, state.value(), joinSuccValueStr);
					}
				}

				@Override
				public void onUserJoined(final UserInfo userInfo) {
					Logger.i(TAG, "onUserJoined");
					if (mRTCListener != null) {
						mRTCListener.onUserJoined(roomId, userInfo.uid);
					}
				}

				@Override
				public void onUserLeave(final String leftUserId, final int reason) {
					Logger.i(TAG, "onUserLeave," + "roomId:" + roomId);
					if (mRTCListener != null) {
						mRTCListener.onUserLeave(roomId, reason, leftUserId);
					}
				}

				@Override
				public void onUserPublishStreamAudio(String currRoomId, String userId, boolean isPublished) {
					Logger.i(TAG, "onUserPublishStreamAudio," + "roomId:" + currRoomId + "userId:" + userId + ","
							+ "enable:" + isPublished);
					if (mRTCListener != null) {
						mRTCListener.onAudioSendEnabled(currRoomId, userId, isPublished);
					}
				}

			});
			UserInfo userInfo = new UserInfo(userId, "");
			// These are recorded before the join result is known, and they are used for local
			// volume reports.
			mSelfRoomId = roomId;
			mSelfUserId = userId;
			Logger.i(TAG, "joinRoom,");
			return gameRoom.joinRoom(token, userInfo);
		}
		return -1;
	}

	@Override
	public int leaveRoom(String roomId) {
		super.leaveRoom(roomId);
		if (mRtcService == null) {
			return -1;
		}
		if (!joinRoomMap.containsKey(roomId)) {
			return -1;
		}
		OasisRtcRoomInfo roomInfo = joinRoomMap.get(roomId);
		if (roomInfo == null) {
			return -1;
		}
		IGameRoom gameRoom = roomInfo.getGameRoom();
		// A successful leave removes the entry, as does an entry that holds no room object.
		if (gameRoom != null) {
			int result = gameRoom.leaveRoom();
			if (result == 0) {
				joinRoomMap.remove(roomId);
			}
			return result;
		}
		
		// An entry without a game room is still dropped, but the call reports -1.
		joinRoomMap.remove(roomId);
		return -1;
	}

	@Override
	public int updateToken(String roomId, String token) {
		super.updateToken(roomId, token);
		if (mRtcService == null) {
			return -1;
		}
		if (!joinRoomMap.containsKey(roomId)) {
			return -1;
		}
		OasisRtcRoomInfo roomInfo = joinRoomMap.get(roomId);
		if (roomInfo == null) {
			return -1;
		}
		IGameRoom gameRoom = roomInfo.getGameRoom();
		if (gameRoom != null) {
			return gameRoom.updateToken(token);
		}
		return -1;
	}

	/**
	 * 麦克风状态以roomId为维度来进行控制
	 */
	@Override
	public int enableMicrophone(String roomId,  boolean microphoneStatus) {
		// Turning the microphone on without RECORD_AUDIO permission starts a permission request
		// and returns -1 at once; turning it off never asks for permission. For example,
		// enable=true without permission returns -1, and a later grant calls
		// onMicrophoneGranted(true) and then enableMicrophoneCore(roomId, true).
		super.enableMicrophone(roomId, microphoneStatus);
		if (!PermissionMgr.getInstance().haveAuthorized(Manifest.permission.RECORD_AUDIO)
			&& microphoneStatus)  {
			Activity activity =  ActivityManager.getActivity();
			String[] permission = new String[]{Manifest.permission.RECORD_AUDIO};
			PermissionMgr.getInstance().requestPermissions(activity, permission, new PermissionListener() {
				@Override
				public void onPermissionResult(boolean isGranted) {
					Logger.i(TAG, "enableMicrophone, get permission RECORD_AUDIO,result:" + isGranted);
					if (mRTCListener != null) {
						mRTCListener.onMicrophoneGranted(isGranted);
					}
					if (isGranted) {
						Logger.i(TAG, "enableMicrophone after granted");
						enableMicrophoneCore(roomId, true);
					} else {
						if (mRTCListener != null) {
							Logger.i(TAG, "onMicrophoneEnabled," + "roomId:" + roomId + "userId:<myself>," + "enable:" + microphoneStatus);
							// On denial the listener is told the microphone is off, whatever state
							// was requested.
							mRTCListener.onMicrophoneEnabled(roomId, false, "");
						}
					}
				}
			});
		} else {
			return enableMicrophoneCore(roomId, microphoneStatus);
		}
		return -1;
	}

	/**
	 * The stored state and the listener notice change only when the SDK returns 0; a failed or
	 * missing room leaves roomInfo as it was and returns the -1 or SDK code.
	 */
	private int enableMicrophoneCore(String roomId,  boolean microphoneStatus) {
		int ret = -1;
		if (mRtcService == null) {
			return -1;
		}
		if (!joinRoomMap.containsKey(roomId)) {
			return -1;
		}
		OasisRtcRoomInfo roomInfo = joinRoomMap.get(roomId);
		if (roomInfo == null) {
			return -1;
		}
		IGameRoom gameRoom = roomInfo.getGameRoom();
		if (gameRoom != null) {
			ret = gameRoom.enableMicrophone(microphoneStatus);
		}

		if (ret == 0) {
			roomInfo.microphoneStatus = microphoneStatus;
			// The same object is mutated and put back under the same key, so removing and
			// re-putting it leaves the map's contents unchanged.
			joinRoomMap.remove(roomId);
			joinRoomMap.put(roomId, roomInfo);

			if (mRTCListener != null) {
				mRTCListener.onMicrophoneEnabled(roomId, microphoneStatus, "");
			}
		}
		return ret;
	}
	@Override
	public int enableAudioSend(String roomId, boolean enable) {
		super.enableAudioSend(roomId, enable);
		int ret = -1;
		if (mRtcService == null) {
			return -1;
		}
		if (!joinRoomMap.containsKey(roomId)) {
			return -1;
		}
		OasisRtcRoomInfo roomInfo = joinRoomMap.get(roomId);
		if (roomInfo == null) {
			return -1;
		}
		IGameRoom gameRoom = roomInfo.getGameRoom();
		if (gameRoom != null) {
			ret = gameRoom.enableAudioSend( enable);
		}
		if (ret == 0) {
			roomInfo.audioSendStatus = enable;
			joinRoomMap.remove(roomId);
			joinRoomMap.put(roomId, roomInfo);

			if (mRTCListener != null) {
				mRTCListener.onAudioSendEnabled(roomId, "", enable);
			}
		}
		return ret;
	}

	@Override
	public int enableSpeakerphone(String roomId, boolean enable) {
		super.enableSpeakerphone(roomId, enable);
		int ret = -1;
		if (mRtcService == null) {
			return -1;
		}
		if (!joinRoomMap.containsKey(roomId)) {
			return -1;
		}
		OasisRtcRoomInfo roomInfo = joinRoomMap.get(roomId);
		if (roomInfo == null) {
			return -1;
		}
		IGameRoom gameRoom = roomInfo.getGameRoom();
		if (gameRoom != null) {
			ret = gameRoom.enableSpeakerphone(enable);
		}
		if (ret == 0) {
			roomInfo.speakerphoneStatus = enable;
			joinRoomMap.remove(roomId);
			joinRoomMap.put(roomId, roomInfo);

			if (mRTCListener != null) {
				mRTCListener.onSpeakerphoneEnabled(roomId, "", enable);
			}
		}
		return ret;
	}

	/**
	 * 根据房间id和用户id决定开关
	 */
	@Override
	public int enableAudioReceive(String currRoomId, String userId, boolean enable) {
		super.enableAudioReceive(currRoomId, userId, enable);
		int ret = -1;
		if (mRtcService == null) {
			return -1;
		}
		if (!joinRoomMap.containsKey(currRoomId)) {
			return -1;
		}
		OasisRtcRoomInfo roomInfo = joinRoomMap.get(currRoomId);
		if (roomInfo == null) {
			return -1;
		}
		IGameRoom gameRoom = roomInfo.getGameRoom();
		if (gameRoom != null) {
			ret = gameRoom.enableAudioReceive(userId,enable);
		}
		if (ret == 0) {
			roomInfo.SetAudioReceiveStatus(userId, enable);
			joinRoomMap.remove(currRoomId);
			joinRoomMap.put(currRoomId, roomInfo);

			if (mRTCListener != null) {
				mRTCListener.onAudioSendEnabled(currRoomId, "", enable);
			}
		}
		return ret;
	}

	/**
	 * 设置采集音量
	 */
	@Override
	public int setRecordingVolume(int index) {
		super.setRecordingVolume(index);
		if (null != mRtcService) {
			return mRtcService.setCaptureVolume(StreamIndex.STREAM_INDEX_MAIN, index);
		}
		return -1;
	}

	/**
	 * 设置播放音量
	 */
	@Override
	public int setPlaybackVolume(int index) {
		super.setPlaybackVolume(index);
		if (null != mRtcService) {
			// Sets playback volume engine-wide, across every joined room.
			return mRtcService.setPlaybackVolume(index);
		}
		return -1;
	}

	/**
	 * 设置房间内某个远端用户的播放音量
	 */
	@Override
	public int setRemoteAudioPlaybackVolume(String currRoomId, String userId, int volume) {
		super.setRemoteAudioPlaybackVolume(currRoomId, userId, volume);
		if (null != mRtcService) {
			// The stream key joins room, user and main stream, so the volume applies to that one
			// remote user in that room.
			RemoteStreamKey streamKey = new RemoteStreamKey(currRoomId, userId, StreamIndex.STREAM_INDEX_MAIN);
			return mRtcService.setRemoteAudioPlaybackVolume(streamKey, volume);
		}
		return -1;
	}

	@Override
	public int setAudioScenario(int audioScenario) {
		super.setAudioScenario(audioScenario);
		if (null != mRtcService) {
			// audioScenario is an index into AudioScenarioType.values(); the method returns 0
			// whether or not an engine exists.
			AudioScenarioType scenarioType = AudioScenarioType.values()[audioScenario];
			mRtcService.setAudioScenario(scenarioType);
		}
		return 0;
	}

	@Override
	public int updateReceiveRange(String currRoomId, int min, int max) {
		super.updateReceiveRange(currRoomId, min, max);
		return -1;
	}

	@Override
	public int updatePosition(String currRoomId, int x, int y, int z) {
		super.updatePosition(currRoomId, x, y, z);
		return -1;
	}

	@Override
	public int updateOrientation(String currRoomId, float fX, float fY, float fZ, float rX, float rY, float rZ, float uX,
			float uY, float uZ) {
		super.updateOrientation(currRoomId, fX, fY, fZ, rX, rY, rZ, uX, uY, uZ);
		return -1;
	}

	@Override
	public int enableRequestAudioFocus() {
		return super.enableRequestAudioFocus();
	}

	@Override
	public int startRecord(String fileName, boolean isWithText) {
		return  -1;
	}

	@Override
	public void stopRecord() {
	}

	@Override
	public void onForeground() {
		Logger.d(TAG, "onForeground");
		MuteAll(false);
	}

	@Override
	public void onBackground() {
		Logger.d(TAG, "onBackground");
		MuteAll(true);
	}

	/**
	 * When muting, each room with an engine and a receive map has its microphone, speaker and
	 * per-user receive turned off, and then its stored flags are restored. For example, mic=true,
	 * speaker=true and receive {u1:true} play as all off, but storage still says true, so unmuting
	 * re-enables all three; re-enabling the microphone may prompt for permission again.
	 */
	private void MuteAll(boolean mute) {
		Logger.d(TAG, "MuteAll:" + String.valueOf(mute));
		if (mute) {
			//回到后台 收麦，禁播
			for(String key : joinRoomMap.keySet()){
				if (null != mRtcService) {
					OasisRtcRoomInfo roomInfo = joinRoomMap.get(key);
					// A room with no receive map is skipped whole in the background, so its
					// microphone and speaker are left as they are.
					if(roomInfo == null || roomInfo.audioReceiveStatus == null) {
						continue;
					}
					// The enable calls store "off"; keep the statuses that the foreground replays.
					boolean microphone = roomInfo.microphoneStatus;
					boolean speakerphone = roomInfo.speakerphoneStatus;
					// The copy is both the snapshot to restore and the set the loop walks, while
					// enableAudioReceive writes false into the room's own map.
					Map<String, Boolean> receive = new HashMap<>(roomInfo.audioReceiveStatus);
					enableMicrophone(key, false);
					enableSpeakerphone(key, false);
					for(String userId : receive.keySet()){
						enableAudioReceive(key, userId, false);
					}
					roomInfo.microphoneStatus = microphone;
					roomInfo.speakerphoneStatus = speakerphone;
					// putAll overwrites the false values written while muting with the states
					// saved before it.
					roomInfo.audioReceiveStatus.putAll(receive);
				}
			}
		} else{
			//切换到前台 恢复原来状态
			for(String key : joinRoomMap.keySet()){
				OasisRtcRoomInfo roomInfo = joinRoomMap.get(key);
				if (roomInfo != null) {
					enableMicrophone(key, roomInfo.microphoneStatus);
					enableSpeakerphone(key, roomInfo.speakerphoneStatus);
					if (roomInfo.audioReceiveStatus == null) {
						continue;
					}
					for (String userId : roomInfo.audioReceiveStatus.keySet()) {
						Boolean status = roomInfo.audioReceiveStatus.get(userId);
						enableAudioReceive(key, userId, status);
					}
				}
			}
		}
	}

	/**
	 * Turns engine volume arrays into JSON of the form {"speakers_info":[{"uid":...,
	 * "volume":...}], "total_volume":n} and hands it to onAudioVolumeIndication.
	 */
	private class RTCEventListener extends IRTCEngineEventHandler {

		/**
		 * 音量大小的回调
		 * @param volumeInfos 每个用户的音量信息，长度为用户数目的数组
		 * @param totalRemoteVolume 总音量大小
		 */
		@Override
		public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] volumeInfos, int totalRemoteVolume){
			Logger.i(TAG, "onRemoteAudioPropertiesReport");
			JSONObject voiceObj = new JSONObject();
			JSONArray speakersInfoAry = new JSONArray();
			// The room id comes from the last entry in the array; an empty array yields "" and an
			// empty speakers list.
			String roomId = "";
			try {
				for (int i = 0; i < volumeInfos.length; i++) {
					JSONObject itemVoice = new JSONObject();
					RemoteStreamKey streamKey = volumeInfos[i].streamKey;
					roomId = streamKey.getRoomId();
					AudioPropertiesInfo infoMain = volumeInfos[i].audioPropertiesInfo;
					if (streamKey != null) {
						itemVoice.put("uid", streamKey.userId);
					}
					if( infoMain != null){
						itemVoice.put("volume", infoMain.linearVolume);
					}
					speakersInfoAry.put(itemVoice);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				voiceObj.put("speakers_info", speakersInfoAry);
				voiceObj.put("total_volume", totalRemoteVolume);
			} catch (Exception e) {
				Logger.e(TAG, e.toString());
			}
			if (mRTCListener != null) {
				mRTCListener.onAudioVolumeIndication(roomId, voiceObj.toString());
			}

		}

		/**
		 * 本地音量大小的回调
		 * @param volumeInfos 本地用户的音量信息，长度为用户数目的数组
		 */
		@Override
		public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] volumeInfos){
			Logger.i(TAG, "onLocalAudioPropertiesReport");
			JSONObject voiceObj = new JSONObject();
			JSONArray speakersInfoAry = new JSONArray();
			// total_volume is the linear volume of the last local entry, or 0 when there is none
			// or it has no properties.
			int volume = 0;
			try {
				for (int i = 0; i < volumeInfos.length; i++) {
					JSONObject itemVoice = new JSONObject();
					AudioPropertiesInfo infoMain = volumeInfos[i].audioPropertiesInfo;
					// Local entries are labelled with the user id and room from the latest
					// joinRoom, not with values from the SDK.
					itemVoice.put("uid", mSelfUserId);
					if( infoMain != null){
						volume = infoMain.linearVolume;
						itemVoice.put("volume", infoMain.linearVolume);
					}
					speakersInfoAry.put(itemVoice);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				voiceObj.put("speakers_info", speakersInfoAry);
				voiceObj.put("total_volume", volume);
			} catch (Exception e) {
				Logger.e(TAG, e.toString());
			}
			if (mRTCListener != null) {
				mRTCListener.onAudioVolumeIndication(mSelfRoomId, voiceObj.toString());
			}
		}

		@Override
		public void onConnectionStateChanged(int state, int reason) {
			Logger.i(TAG, "onConnectionStateChanged");
			if (mRTCListener != null) {
				mRTCListener.onConnectionStateChanged(state);
			}
		}
	}

	/**
	 * Adds nothing to IRTCRoomEventHandler; joinRoom installs its own anonymous handler for each
	 * room.
	 */
	private class RTCRoomEventListener extends IRTCRoomEventHandler {
	}
}

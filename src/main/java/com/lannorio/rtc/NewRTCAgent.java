/*
 * Holds one process-wide real-time voice agent that is chosen at runtime. createInstance reads the
 * class name configured under "rtc_agent_class", builds that class by reflection and falls back to
 * DefaultNewRTCAgent when that fails, and getInstance then hands out the same object. Each agent
 * registers itself for application lifecycle callbacks when it is built and unregisters in
 * finalize. The ASR settings stored by initASR are static, so every instance and subclass shares
 * them. Apart from the two abstract recording methods, the base methods only log and return -1, an
 * empty string or nothing, so a subclass supplies the real behaviour by overriding them.
 */
package com.lannorio.rtc;

import android.app.Application;
import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.ApplicationListener;
import com.lannorio.android.OasisApplication;
import com.lannorio.android.OasisUtilHelp;
import com.lannorio.newvoice.ASRListener;
import com.lannorio.newvoice.RecordAudioListener;

public abstract class NewRTCAgent implements ApplicationListener {
    /**
     * TAG is not final: createInstance overwrites it with the created class's simple name, so
     * after that call every method logs under the subclass name.
     */
    public static String TAG = "NewRTCAgent";
    private static NewRTCAgent instance = null;
    /**
     * Set only when createInstance falls back to the default agent; isUseDefault reports it.
     */
    private static boolean useDefault = false;

    /**
     * Static, so values that initASR writes through any instance are visible to all instances.
     */
    protected static String AsrAppId;
    protected static String AsrUserId;
    protected static String AsrToken;
    protected static String AsrCluster;

    /**
     * Stays 1000 until initASR supplies another value.
     */
    protected static int AsrInterval = 1000;

    /**
     * Per-instance text that resetAsr puts back to empty.
     */
    protected String translateMsg = "";

    /**
     * Registering here means every subclass, whether made by reflection or as the default,
     * receives lifecycle callbacks without registering itself.
     */
    public NewRTCAgent() {
        OasisApplication.registerListener(this);
    }

    public static NewRTCAgent createInstance(Context context) {
        // Java assertions run only when they are enabled, so with them off a second call is not
        // stopped here.
        assert (instance == null);
        try {
            String className = OasisUtilHelp.getConfigClassName("rtc_agent_class");
            // An empty name skips reflection and leads straight to the default agent.
            if (className.length() > 0) {
                Class<?> clazz = Class.forName(className);
                Logger.i(TAG, "Create the NewRTCAgent:" + className);
                // Class.newInstance needs a public no-argument constructor. A missing class, a
                // constructor that throws, or a class that is not a NewRTCAgent all throw here and
                // are caught below.
                instance = (NewRTCAgent) clazz.newInstance();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Create rtc voice agent failed.", e);
        }
        // Reached both when no class was configured and when creation threw, so the caller always
        // gets a non-null agent.
        if (instance == null) {
            Logger.i(TAG, "Create default NewRTCAgent.");
            instance = new DefaultNewRTCAgent();
            useDefault = true;
        }

        TAG = instance.getClass().getSimpleName();
        return instance;
    }

    public static NewRTCAgent getInstance() {
        // With assertions disabled, this returns null if createInstance has not run yet.
        assert (instance != null);
        return instance;
    }

    public boolean isUseDefault() {
        return useDefault;
    }

    // 初始化rtc
    public void initRTVoice(String appId) {
        Logger.i(TAG, "initRTVoice: " + appId);
    }

    public void SetVoiceListener(final RecordAudioListener audioListener, final ASRListener asrListener) {
        Logger.i(TAG, "SetVoiceListener");
    }

    public void SetRTCListener(final RTCListener listener) {
        Logger.i(TAG, "SetRTCListener");
    }

    public abstract int startRecord(String token, boolean enableCameraCapture);

    public abstract void stopRecord();

    /**
     * The parameters share names with the static fields, so the this-qualified writes are what
     * store them, and they set class-wide values.
     */
    public void initASR(String AsrAppId, String AsrUserId, String AsrToken, String AsrCluster, int AsrInterval) {
        Logger.i(TAG, "initASR userId:" + AsrUserId);
        this.AsrAppId = AsrAppId;
        this.AsrUserId = AsrUserId;
        this.AsrToken = AsrToken;
        this.AsrCluster = AsrCluster;
        this.AsrInterval = AsrInterval;
    }

    /// 更新token
    public int updateToken(String roomId, String token) {
        Logger.i(TAG, "updateToken " + token);
        // Every int operation in this base class returns -1 until a subclass overrides it.
        return -1;
    }

    public void resetAsr() {
        translateMsg = "";
    }

    public int setRecordingVolume(int volume) {
        Logger.i(TAG, "setRecordingVolume, volume:" + volume);
        return -1;
    }

    public int setPlaybackVolume(int volume) {
        Logger.i(TAG, "setPlaybackVolume,volume:" + volume);
        return -1;
    }

    public int setRemoteAudioPlaybackVolume(String roomId, String userId, int volume) {
        Logger.i(TAG, "setRemoteAudioPlaybackVolume");
        return -1;
    }

    public int enableAudioSend(String roomId, boolean enable) {
        Logger.i(TAG, "enableAudioSend,roomId:" + roomId + ",enable:" + enable);
        return -1;
    }

    public int enableAudioReceive(String roomId, String userId, boolean enable) {
        Logger.i(TAG, "enableAudioReceive");
        return -1;
    }

    public int enableRequestAudioFocus() {
        Logger.i(TAG, "enableRequestAudioFocus");
        return -1;
    }

    public int enableMicrophone(String roomId, boolean enable) {
        Logger.i(TAG, "enableMicrophone,roomId:" + roomId + ",enable:" + enable);
        return -1;
    }

    public int enableSpeakerphone(String roomId, boolean enable) {
        Logger.i(TAG, "enableSpeakerphone,roomId:" + roomId + ",enable:" + enable);
        return -1;
    }

    public int setAudioScenario(int scenario) {
        Logger.i(TAG, "setAudioScenario");
        return -1;
    }

    public int updateReceiveRange(String roomId, int distance, int undecayDistance) {
        Logger.i(TAG, "updateReceiveRange");
        return -1;
    }

    public int updatePosition(String roomId, int x, int y, int z) {
        Logger.i(TAG, "updatePosition");
        return -1;
    }

    /**
     * Takes three axis vectors of three components each and logs all nine values.
     */
    public int updateOrientation(String roomId, float xAxx, float xAxy, float xAxz, float yAxx, float yAxy, float yAxz, float zAxx, float zAxy, float zAxz) {
        Logger.i(TAG, String.format("updateOrientation, roomId:%s, xAxis0:%f, xAxis1:%f,  xAxis2:%f, yAxis0:%f, yAxis1:%f, yAxis2:%f, zAxis0:%f, zAxis1:%f, zAxis2:%f",
                roomId, xAxx, xAxy, xAxz, yAxx, yAxy, yAxz, zAxx, zAxy, zAxz));
        return -1;
    }

    public void destroyRTC() {
        Logger.i(TAG, "destroyRTC");
    }

    public String getVersion() {
        Logger.i(TAG, "getVersion");
        return "";
    }

    public int joinRoom(String roomId) {
        Logger.i(TAG, "joinRoom: " + roomId);
        return -1;
    }

    public int leaveRoom(String roomId) {
        Logger.i(TAG, "leaveRoom");
        return -1;
    }

    public void setRtcNativeLibraryLoader() {
        Logger.i(TAG, "setRtcNativeLibraryLoader");
    }

    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onTerminate(Application app) {

    }

    @Override
    public void onLowMemory(Application app) {

    }

    @Override
    public void onTrimMemory(Application app, int level) {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void attachBaseContext(Context baseContext) {

    }

    /**
     * Undoes the constructor's registration; it runs only if and when the garbage collector
     * finalizes the object.
     */
    @Override
    public void finalize() {
        OasisApplication.unregisterListener(this);
    }
}

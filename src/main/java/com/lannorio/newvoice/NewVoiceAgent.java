/*
 * Creates and holds one voice agent for the process. It is built by reflection from the configured
 * "voice_agent_class" name, or is a DefaultVoiceAgent when that name is empty or creation fails.
 * ASR setup, recording and the record and ASR listeners are passed to the NewRTCAgent singleton
 * when one exists, and are dropped otherwise. The playback listener goes to OasisPlayAudio, and
 * storage transfers are left to subclasses. createInstance must run before getInstance.
 */
package com.lannorio.newvoice;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;
import com.lannorio.rtc.NewRTCAgent;

public abstract class NewVoiceAgent {
    protected static final String TAG = "NewVoiceAgent";

    private static NewVoiceAgent instance = null;
    private static boolean usingDefault = false;

    public static NewVoiceAgent createInstance(Context context) {
        assert instance == null;
        try {
            String className = OasisUtilHelp.getConfigClassName("voice_agent_class");
            if (className.length() > 0) {
                Class<?> cls = Class.forName(className);
                Logger.i(TAG, "Create the NewRTCAgent:" + className);
                // Class.forName plus newInstance needs a public no-argument constructor. Any
                // failure, including a class that is not a NewVoiceAgent, is caught below, and the
                // default agent is used instead.
                instance = (NewVoiceAgent) cls.newInstance();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Create new voice agent failed.", e);
        }

        if (instance == null) {
            Logger.i(TAG, "Create default NewVoiceAgent.");
            instance = new DefaultVoiceAgent();
            usingDefault = true;
        }

        return instance;
    }

    public static NewVoiceAgent getInstance() {
        assert instance != null;
        return instance;
    }

    /**
     * The playback listener is stored even when no RTC agent exists.
     */
    public void SetVoiceListener(RecordAudioListener record, PlayAudioListener play, ASRListener asr) {
        OasisPlayAudio.getInstance().initVoiceMsg(play);
        if (NewRTCAgent.getInstance() != null) {
            NewRTCAgent.getInstance().SetVoiceListener(record, asr);
        }
    }

    public void initAsr(String appKey,String token,String api,String res,int sameRate) {
        if (NewRTCAgent.getInstance() != null) {
            NewRTCAgent.getInstance().initASR(appKey, token, api, res, sameRate);
        }
    }

    public abstract void initTOS(String endpoint, String region, String accessKeyId, String accessKeySecret);

    public abstract void uploadFile(String bucket, String objectKey, String filePath, String expectHash,
                                    UploadListener listener);
    public abstract void downloadFile(String objectKey, DownloadListener listener);

    public int startRecord(String fileName, boolean supportASR) {
        if (NewRTCAgent.getInstance() != null) {
            NewRTCAgent.getInstance().startRecord(fileName, supportASR);
        }

        return -1;
    }

    public void stopRecord() {
        if (NewRTCAgent.getInstance() != null) {
            NewRTCAgent.getInstance().stopRecord();
        }

    }
}

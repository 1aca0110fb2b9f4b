/*
 * Plays one audio file at a time through a shared MediaPlayer and reports start, completion and
 * errors to one stored listener. Each play first stops and releases the previous player, so a new
 * call cuts off the clip that is playing. Call initVoiceMsg first, or events go unreported.
 */
package com.lannorio.newvoice;

import android.media.MediaPlayer;

import com.lannorio.Logger.Logger;

import java.io.File;
import java.io.IOException;

public class OasisPlayAudio {
    private static OasisPlayAudio instance = null;
    private MediaPlayer player = null;
    private final String tag = "OasisPlayAudio";
    private PlayAudioListener listener = null;
    private static boolean playbackFlag = false;

    public void initVoiceMsg(PlayAudioListener listener) {
        this.listener = listener;
    }

    public static OasisPlayAudio getInstance() {
        if (instance == null)
            instance = new OasisPlayAudio();
        assert instance != null;
        return instance;
    }

    public void playOneMsg(final String path) {
        Logger.i(tag, "playOneMsg:" + path);
        File file = new File(path);
        if (!file.exists()) {
            if (listener != null) {
                listener.onError("file not found");
            }
            return;
        }
        try {
            // stopPlayVoiceMsg always leaves player null, so a fresh MediaPlayer is built for
            // every file.
            stopPlayVoiceMsg();
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(path);
                // prepare() runs synchronously. An unreadable or unsupported file throws
                // IOException here and is reported as "play exception".
                player.prepare();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        if (listener != null) {
                            listener.onComplete(path);
                        }
                    }
                });
                player.start();
                if (listener != null) {
                    listener.onStart(path);
                }
            } else {
                if (listener != null) {
                    listener.onError("play failed");
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("play exception");
            }
        }
    }

    public void playMultiMsg(String path) {

    }

    public void stopPlayVoiceMsg() {
        Logger.i(tag, "stopPayVoiceMsg");
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            // reset then release frees the native player. Clearing the field lets the next play
            // build a new one.
            player.reset();
            player.release();
            player = null;
        }
    }
}

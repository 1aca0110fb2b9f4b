/*
 * Defines the account contract a channel integration implements: initialization, login, logout,
 * account switching and generic JSON actions. Only login and isTTSdkAccount must be implemented.
 * Each default method that takes a callback invokes it right away on the calling thread with
 * result code 0, so a channel overrides only what it needs.
 */
package com.bytedance.ttgame.channelapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public interface IChannelAccount {

    /**
     * A null callback throws NullPointerException here, as in every other default that reports
     * through one.
     */
    default void init(Context context, String appId, IChannelCallback<String> callback) {
        callback.onResult(0, "");
    }

    default void initOnHomeActivity(Activity activity, IChannelCallback<String> callback) {
        callback.onResult(0, "");
    }

    void login(Activity activity, String authCode, IChannelCallback<Map<String, Object>> callback);

    /**
     * The default logout result is a fresh map holding code 0, alongside the callback's own code
     * 0.
     */
    default void logout(IChannelCallback<Map<String, Object>> callback) {
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("code", 0);
        callback.onResult(0, resultMap);
    }

    default void switchLogin(Activity activity, SwitchInfo switchInfo, IChannelCallback<String> iChannelCallback) {
        iChannelCallback.onResult(0, "");
    }

    default void afterLogout(Context context, IChannelCallback<String> iChannelCallback) {
        iChannelCallback.onResult(0, "");
    }

    boolean isTTSdkAccount();

    /**
     * Delivers one JSONObject with code Integer.MIN_VALUE and a fixed payload; if building it
     * throws, the trace is printed and the callback is never invoked.
     */
    default void registerGeneralCallback(IChannelCallback<JSONObject> callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", Integer.MIN_VALUE);
            jsonObject.put("payload", "just test");
            callback.onResult(0, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    default void generalAction(JSONObject actionInfoJo) {
        // do nothing
    }

    // 传递onActivityResult生命周期方法
    default void onActivityResult(int requestCode, int resultCode, Intent data){}
}

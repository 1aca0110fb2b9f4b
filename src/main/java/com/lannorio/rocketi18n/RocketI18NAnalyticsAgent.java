/*
 * Bridges the game's analytics calls to the Rocket SDK. Event and monitor calls parse JSON strings
 * into JSONObject values before forwarding them, emulator detection and log upload relay
 * asynchronous results to listeners, and launch events go out through the IRocketApi component.
 * Parse failures are caught inside each method, so a malformed string means the event is simply
 * not sent.
 */
package com.lannorio.rocketi18n;

import android.app.Application;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.rocketapi.IRocketApi;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.analytics.AnalyticsAgent;
import com.lannorio.analytics.EmulatorListener;
import com.lannorio.analytics.UploadLogListener;
import com.lannorio.android.ActivityManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class RocketI18NAnalyticsAgent extends AnalyticsAgent {
    private final static String TAG = "RocketI18NAnalyticsAgent";
    private static Application thisApp;

    @Override
    public void reportEvent(String logJsonStr) {
        JSONObject eventJson = null;
        try {
            Logger.i(TAG,"reportEvent: " + logJsonStr);
            // The input must be an object with a string "event" and an object "params", for
            // example {"event":"login","params":{"lvl":3}}. If either is missing, getString or
            // getJSONObject throws and the event is dropped after the stack trace is printed.
            eventJson = new JSONObject(logJsonStr);
            String eventStr = eventJson.getString("event");
            Logger.i(TAG, "reportEvent: event: "+eventStr);
            // Removing "event" changes only the parsed wrapper; paramsJson is read from it
            // afterwards and is what the SDK receives.
            eventJson.remove("event");
            JSONObject paramsJson = eventJson.getJSONObject("params");
            Rocket.getInstance().getComponent(IRocketApi.class).onEvent(eventStr, paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void monitorEvent(String serviceName, String categoryJsonStr, String metricJsonStr, String extraLogStr) {
        Logger.i(TAG,"monitorEvent: serviceName: " + serviceName
                + ", category: " + categoryJsonStr
                + ", metric: " + metricJsonStr
                + "extraLog: " + extraLogStr);

        // Null or empty parts become "{}", so an absent category, metric or extra log is sent as
        // an empty object instead of failing the parse.
        if(categoryJsonStr == null || categoryJsonStr.isEmpty()) {
            categoryJsonStr = "{}";
        }

        if(metricJsonStr == null || metricJsonStr.isEmpty()) {
            metricJsonStr = "{}";
        }

        if(extraLogStr == null || extraLogStr.isEmpty()) {
            extraLogStr = "{}";
        }

        try {
            JSONObject categoryJson = new JSONObject(categoryJsonStr);
            JSONObject metricJson = new JSONObject(metricJsonStr);
            JSONObject extraLogJson = new JSONObject(extraLogStr);

            Rocket.getInstance().getComponent(IRocketApi.class).monitorEvent(
                    serviceName,
                    categoryJson,
                    metricJson,
                    extraLogJson);
        } catch (Exception e) {

            // Catching Exception also covers failures from the SDK call itself, so nothing here
            // propagates to the caller.
            Logger.e(TAG,"monitorEvent has an exception: " + e);
        }
    }

    @Override
    public void isEmulator(EmulatorListener emulatorListener) {
        Logger.i(TAG,"isEmulator");

        // On success the listener gets true with the detection result and type. On failure it gets
        // false, false and the Gson-serialized error in the type slot.
        Rocket.getInstance().isEmulator(new IEmulatorCallback<Boolean>() {
            /**
             * @param isEmulator 是否为模拟器
             */
            @Override
            public void onSuccess(Boolean isEmulator, String emulatorType) {
                Logger.d(TAG,"isEmulator, onSuccess, is emulator? " + isEmulator + " type is " + emulatorType);
                emulatorListener.onEmulatorResult(true, isEmulator, emulatorType);
            }

            /**
             * @param error Gsdk 封装的错误信息
             */
            @Override
            public void onFailed(GSDKError error) {
                String resultJson = new Gson().toJson(error);
                Logger.d(TAG, "isEmulator, onFailed = " + resultJson);
                emulatorListener.onEmulatorResult(false, false, resultJson);
            }
        });
    }

    @Override
    public void onApplicationCreate(Application application) {
        thisApp = application;
    }

    @Override
    public void onLaunchEvent() {
        Logger.i(TAG,"On Launch Event");
        // The launch event is tied to the activity that ActivityManager reports as current.
        Rocket.getInstance().getComponent(IRocketApi.class).onLaunchEvent(ActivityManager.getActivity());
    }

    @Override
    public void customizeLaunchEvent(String paramsStr) {
        try {
            JSONObject params = new JSONObject(paramsStr);
            Logger.i(TAG, "Customize Launch Event msg is :" + params);
            // A custom launch is sent as an ordinary event named mgame_launch_log carrying the
            // given parameters; malformed JSON drops it.
            Rocket.getInstance().getComponent(IRocketApi.class).onEvent("mgame_launch_log", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadLog(long beginLogTime, long endLogTime, String fileId, UploadLogListener uploadLogListener) {
        // The time bounds and fileId are forwarded unchanged, and the listener, if one was given,
        // receives the success flag and upload id.
        Rocket.getInstance().uploadLog(beginLogTime, endLogTime, fileId, new IGLogUploadCallback() {
            /**
             * @param success     上传日志是否成功
             * @param uploadLogId 上传日志id
             */
            @Override
            public void onCallback(boolean success, int uploadLogId) {
                if (uploadLogListener != null){
                    uploadLogListener.onResult(success, uploadLogId);
                }
            }
        });
    }
}

/*
 * Answers device queries for the platform through the Rocket SDK. These cover IDs, channel and SDK
 * version, headset and battery state, screen brightness, an anomaly check and the bundled SDK
 * config file. ID and channel getters use the application context and return an empty string when
 * it is null. Hardware queries use the current Activity from ActivityManager. Headset and battery
 * listeners are registered and removed by a type code, and each state change is forwarded to the
 * caller tagged with that code.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.ttgame.main.internal.HeadsetPluggedResult;
import com.bytedance.ttgame.rocketapi.IRocketApi;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.OasisApplication;
import com.lannorio.deviceinfo.DeviceInfoAgent;
import com.lannorio.deviceinfo.DeviceStatusListener;
import com.lannorio.deviceinfo.HeadsetPluggedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RocketI18NDeviceInfoAgent extends DeviceInfoAgent {

    @Override
    public String getDeviceID() {
        Logger.i(TAG, "getDeviceID");
        Context context = OasisApplication.getApplicationContext();

        // Without an application context the device ID comes back as an empty string rather than
        // null, so callers can treat "" as unavailable.
        if (context != null){
             String did = Rocket.getInstance().getDeviceID(context);
            Logger.i(TAG, "did=" + did);
            return did;

        }
        return "";
    }

    @Override
    public String getInstallID(){
        Context context = OasisApplication.getApplicationContext();
        if (context != null){
            return Rocket.getInstance().getInstallID(context);
        }
        return "";
    }

    @Override
    public String  getSdkOpenId(){
        Context context = OasisApplication.getApplicationContext();
        if (context != null){
            return Rocket.getInstance().getSdkOpenId(context);
        }
        return "";
    }

    @Override
    public String getChannel() {
        Context context = OasisApplication.getApplicationContext();

        if (context != null){
            return Rocket.getInstance().getComponent(IRocketApi.class).getChannel(context);
        }
        return "";
    }

    @Override
    public String getChannelOp() {
        Context context = OasisApplication.getApplicationContext();

        if (context != null){
            return Rocket.getInstance().getComponent(IRocketApi.class).getChannelOp(context);
        }
        return "";
    }

    @Override
    public String getGSDKVersion() {
        // Unlike the getters above, this one needs no context and has no empty-string fallback.
        return Rocket.getInstance().getComponent(IRocketApi.class).getGSDKVersion();
    }

    @Override
    public void isHeadsetPlugged(final HeadsetPluggedListener listener) {
        Activity context = ActivityManager.getActivity();
        // The answer arrives asynchronously through the SDK callback, and a failed query is
        // reported to the listener as unplugged (false).
        Rocket.getInstance().isHeadsetPlugged(context, new IAccountCallback<HeadsetPluggedResult>() {
            @Override
            public void onSuccess(HeadsetPluggedResult headsetPluggedResult) {
                if(listener != null) {
                    listener.onResult(headsetPluggedResult.isPlugged);
                }
            }

            @Override
            public void onFailed(HeadsetPluggedResult headsetPluggedResult) {
                if(listener != null) {
                    listener.onResult(false);
                }
            }
        });
    }

    @Override
    public boolean isCharging() {
        Activity context = ActivityManager.getActivity();
        return Rocket.getInstance().isCharging(context);
    }

    @Override
    public double getBatteryLevel() {
        Activity context = ActivityManager.getActivity();
        return Rocket.getInstance().getBatteryLevel(context);
    }

    @Override
    public float getScreenBrightness() {
        Activity context = ActivityManager.getActivity();
        return Rocket.getInstance().getScreenBrightness(context);
    }

    @Override
    public void setScreenBrightness(float screenBrightness) {
        Activity context = ActivityManager.getActivity();
        Rocket.getInstance().setScreenBrightness(context, screenBrightness);
    }

    @Override
    public int isAnomalous() {
        Activity activity = ActivityManager.getActivity();
        // The SDK's integer result is passed through unchanged.
        return Rocket.getInstance().getComponent(IRocketApi.class).isAnomalous(activity);
    }

    @Override
    public void registerDeviceStatusListener(int type, final DeviceStatusListener listener) {
        Logger.i(TAG, "registerDeviceStatusListener,type="+String.valueOf(type));
        Activity activity = ActivityManager.getActivity();
        // Only HEADPHONE and BATTERY register a receiver; any other type is ignored after the log
        // line above.
        if(type == HEADPHONE) {
            Rocket.getInstance().headsetRegisterReceiver(activity, new StateChangedCallback() {
                @Override
                public void stateChanged(boolean state) {
                    if(listener != null) {
                        Logger.i(TAG, "registerDeviceStatusListener,headsetRegisterReceiver="+String.valueOf(state));

                        // The third argument is always an empty string, for both headset and
                        // battery changes.
                        listener.onStatusChanged(HEADPHONE, state, "");
                    }
                }
            });
        }else if(type == BATTERY) {
            Rocket.getInstance().batteryRegisterReceiver(activity, new StateChangedCallback() {
                @Override
                public void stateChanged(boolean state) {
                    if(listener != null) {
                        Logger.i(TAG, "registerDeviceStatusListener,batteryRegisterReceiver="+String.valueOf(state));

                        listener.onStatusChanged(BATTERY, state, "");
                    }
                }
            });
        }
    }

    @Override
    public void unRegisterDeviceStatusListener(int type) {
        Activity activity = ActivityManager.getActivity();
        // As with registration, types other than HEADPHONE and BATTERY do nothing.
        if(type == HEADPHONE) {
            Rocket.getInstance().headsetUnregisterReceiver(activity);
        }else if(type == BATTERY) {
            Rocket.getInstance().batteryUnregisterReceiver(activity);
        }
    }

    @Override
    public String getGSDKConfigJsonString() {
        String json = "{}";
        AssetManager assetManager = OasisApplication.getApplicationContext().getAssets();
        // Reads config.json from the app's assets, and try-with-resources closes the reader on
        // every path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("config.json")))) {
            StringBuilder buffer = new StringBuilder();
            String line = "";
            while ((line = bf.readLine()) != null) {
                // Lines are appended without their line breaks, so a config written over several
                // lines comes back as a single line of text.
                buffer.append(line);
            }
            return buffer.toString();
        } catch (IOException e) {
            // If the asset is missing or cannot be read, the error is logged and the "{}" default,
            // an empty JSON object, is returned instead.
            Logger.e(TAG, "getConfigJson failed: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return json;
    }
}

/*
 * Bridges the game's push interfaces to the Rocket SDK's IPushService. Remote pushes that arrive
 * after onApplicationCreate are serialized to JSON with Gson and forwarded to the listener set
 * through setPushCallback. The local-notification methods schedule one-shot or repeating
 * notifications. Each scheduling method parses userInfo as a JSON object to read an optional
 * identifier and builds a PushInfo with getPushInfo; the calendar-based variants also turn
 * timeStamp into a Calendar with getCalendar. Outcomes come back through LocalNotificationEvent,
 * which wraps the SDK result as a small JSON string and passes it to the caller's
 * LocalPushListener together with the caller's customInfo.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.app.Application;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.push.api.IActivityAwarePushCallback;
import com.bytedance.ttgame.module.push.api.ILocalPushCallback;
import com.bytedance.ttgame.module.push.api.IPushService;
import com.bytedance.ttgame.module.push.api.PushInfo;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.push.LocalPushListener;
import com.lannorio.push.PushAgent;
import com.lannorio.push.PushListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class RocketI18NPushAgent extends PushAgent {
    private static final String TAG = "RocketI18NPushAgent";
    /**
     * Read each time a push arrives rather than captured at registration, so it may be set before
     * or after onApplicationCreate. While it is null, pushes are only logged.
     */
    private PushListener pushListener;

    public RocketI18NPushAgent(){}

    @Override
    public void setPushCallback(com.lannorio.push.PushListener pushListener)
    {
        Logger.d(TAG, "setPushCallback");
        this.pushListener = pushListener;
    }

    /**
     * Calls enableNotification only when notifications are currently off. When they are already
     * on, isShowDialog has no effect.
     */
    public void tryEnableNotification(boolean isShowDialog)
    {
        Logger.i(TAG, "tryEnableNotification: isShowDialog: " + isShowDialog);
        if (!Rocket.getInstance().getComponent(IPushService.class).areNotificationEnabled()){
            Logger.i(TAG, "areNotificationEnabled: false");
            Rocket.getInstance().getComponent(IPushService.class).enableNotification(isShowDialog);
        } else {
            Logger.i(TAG, "areNotificationEnabled: true");
        }
    }

    public void onApplicationCreate(Application application)
    {
        // Registers one callback object whose two overloads both end in the single-argument
        // onReceivedPush below.
        Rocket.getInstance().getComponent(IPushService.class).addPushCallback(new IActivityAwarePushCallback() {
            @Override
            public void onReceivedPush(PushInfo pushInfo) {
                String pushJson = new Gson().toJson(pushInfo);
                Logger.d(TAG, "onReceivedPush " + pushJson);
                if(pushListener != null) {
                    pushListener.onReceivedPush(pushJson);
                }
                else
                {
                    Logger.d(TAG, "pushListener has not been assigned!");
                }
            }

            @Override
            public void onReceivedPush(Activity activity, PushInfo pushInfo) {
                // Reports to the game listener first, then lets DefaultPushCallback handle the
                // same PushInfo with the activity the push arrived in.
                onReceivedPush(pushInfo);
                new DefaultPushCallback(activity).onReceivedPush(pushInfo);
            }
        });
    }

    /**
     * Schedules a one-shot notification timeInterval from now, in whatever unit
     * addLocalNotification expects. userInfo must be a JSON object: its optional "identifier"
     * names the notification, while "openUrl" and "ext" go into the PushInfo. For example,
     * {"identifier":"daily","ext":"x"} gives identifier "daily" and PushInfo(null, "x").
     */
    public void localNotifyAfter(String title, String alert, long timeInterval,
                                 String userInfo, String customInfo, LocalPushListener listener)
    {
        Logger.d(TAG, "localNotifyAfter");
        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        JSONObject jsonObj = null;
        try {
            // Input that is not a JSON object throws here, skips scheduling entirely and goes to
            // the catch below.
            jsonObj = new JSONObject(userInfo);
            String identifier = null;
            // A missing identifier stays null and is passed to the SDK as is.
            if(jsonObj.has("identifier")) {
                identifier = jsonObj.getString("identifier");
            }
            service.addLocalNotification(title, alert, timeInterval, identifier, getPushInfo(userInfo),
                    new LocalNotificationEvent(listener, customInfo));
        } catch (JSONException e) {
            e.printStackTrace();
            if(listener != null)
            {
                // The listener gets only the fixed code 999 and an empty msg, i.e.
                // {"code":999,"msg":""}, not the parse error text. customInfo is echoed back so
                // the caller can match the reply to its request.
                String json = getErrorJsonStr(999, "");
                listener.onPushResult(false, json, customInfo);
            }
        }
    }

    /**
     * Same flow as localNotifyAfter, but the fire time is an absolute moment built by getCalendar.
     * For example, {"HOUR_OF_DAY":9,"MINUTE":0} means 9:00 today in the default time zone, keeping
     * the current seconds.
     */
    public void localNotifyAt(String title, String alert, String timeStamp, String userInfo,
                              String customInfo, LocalPushListener listener)
    {
        Logger.d(TAG, "localNotifyAt:" + timeStamp);
        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(userInfo);
            String identifier = null;
            if(jsonObj.has("identifier")) {
                identifier = jsonObj.getString("identifier");
            }
            PushInfo pushInfo = getPushInfo(userInfo);
            service.addLocalNotification(title, alert,
                    getCalendar(timeStamp), identifier, pushInfo,
                    new LocalNotificationEvent(listener, customInfo));
        } catch (JSONException e) {
            e.printStackTrace();
            if(listener != null)
            {
                String json = getErrorJsonStr(999, "");
                listener.onPushResult(false, json, customInfo);
            }
        }
    }

    /**
     * Same parsing and error reporting as localNotifyAfter; timeInterval is handed to
     * addRepeatLocalNotification instead.
     */
    public void repeatLocalNotify(String title, String alert, long timeInterval,
                                  String userInfo, String customInfo, LocalPushListener listener)
    {
        Logger.d(TAG, "repeatLocalNotify" + ",timeInterval=" + String.valueOf(timeInterval));
        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(userInfo);
            String identifier = null;
            if(jsonObj.has("identifier")) {
                identifier = jsonObj.getString("identifier");
            }
            service.addRepeatLocalNotification(title, alert, timeInterval, identifier, getPushInfo(userInfo),
                    new LocalNotificationEvent(listener, customInfo));
        } catch (JSONException e) {
            e.printStackTrace();
            if(listener != null)
            {
                String json = getErrorJsonStr(999, "");
                listener.onPushResult(false, json, customInfo);
            }
        }
    }

    /**
     * The day, week and month repeat variants share this parsing and error handling. Only the SDK
     * method they call differs, and timeStamp supplies its Calendar through getCalendar.
     */
    public void repeatDayLocalNotify(String title, String alert, String timeStamp,
                                     String userInfo, String customInfo, LocalPushListener listener)
    {
        Logger.d(TAG, "repeatDayLocalNotify:" + timeStamp);

        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(userInfo);
            String identifier = null;
            if(jsonObj.has("identifier")) {
                identifier = jsonObj.getString("identifier");
            }

            service.addRepeatDayLocalNotification(title, alert, getCalendar(timeStamp), identifier,
                    getPushInfo(userInfo),
                    new LocalNotificationEvent(listener, customInfo));
        } catch (JSONException e) {
            e.printStackTrace();
            if(listener != null)
            {
                String json = getErrorJsonStr(999, "");
                listener.onPushResult(false, json, customInfo);
            }
        }
    }

    public void  repeatWeekLocalNotify(String title, String alert, String timeStamp,
                                       String userInfo, String customInfo, LocalPushListener listener)
    {
        Logger.d(TAG, "repeatWeekLocalNotify:" + timeStamp);
        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(userInfo);
            String identifier = null;
            if(jsonObj.has("identifier")) {
                identifier = jsonObj.getString("identifier");
            }
            service.addRepeatWeekLocalNotification(title, alert, getCalendar(timeStamp), identifier,
                    getPushInfo(userInfo),
                    new LocalNotificationEvent(listener, customInfo));
        } catch (JSONException e) {
            e.printStackTrace();
            if(listener != null)
            {
                String json = getErrorJsonStr(999, "");
                listener.onPushResult(false, json, customInfo);
            }
        }
    }

    /**
     * day is passed straight to addRepeatMonthLocalNotification ahead of the Calendar; no range
     * check is done here.
     */
    public void repeatMonthLocalNotify(int day, String title, String alert, String timeStamp,
                                       String userInfo, String customInfo, LocalPushListener listener)
    {
        Logger.d(TAG, "repeatMonthLocalNotify:" + timeStamp);
        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(userInfo);
            String identifier = null;
            if(jsonObj.has("identifier")) {
                identifier = jsonObj.getString("identifier");
            }

            service.addRepeatMonthLocalNotification(day, title, alert, getCalendar(timeStamp), identifier,
                    getPushInfo(userInfo),
                    new LocalNotificationEvent(listener, customInfo));
        } catch (JSONException e) {
            e.printStackTrace();
            if(listener != null)
            {
                String json = getErrorJsonStr(999, "");
                listener.onPushResult(false, json, customInfo);
            }
        }
    }

    /**
     * Forwards the string unchanged. Unlike the scheduling methods, it takes no listener and
     * reports nothing back.
     */
    public void removeLocalNotification(String message)
    {
        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        service.removeLocalNotification(message);
    }

    public void removeAllLocalNotification()
    {
        IPushService service = Rocket.getInstance().getComponent(IPushService.class);
        service.removeAllLocalNotification();
    }

    /**
     * Starts from the current time and overrides only the fields present in the JSON, so omitted
     * fields keep their current values. Calendar.MONTH is zero-based, so {"MONTH":0} is January.
     * If the string is not valid JSON, or a value cannot be read as a number, the fields set up to
     * that point are kept and the rest stay current.
     */
    private Calendar getCalendar(String timeStamp)
    {
        Calendar calendar = Calendar.getInstance();
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(timeStamp);
            if(jsonObj.has("YEAR"))
            {
                calendar.set(Calendar.YEAR, jsonObj.getInt("YEAR"));
            }
            if(jsonObj.has("MONTH"))
            {
                calendar.set(Calendar.MONTH, jsonObj.getInt("MONTH"));
            }
            if(jsonObj.has("WEEK_OF_YEAR"))
            {
                calendar.set(Calendar.WEEK_OF_YEAR, jsonObj.getInt("WEEK_OF_YEAR"));
            }
            if(jsonObj.has("WEEK_OF_MONTH"))
            {
                calendar.set(Calendar.WEEK_OF_MONTH, jsonObj.getInt("WEEK_OF_MONTH"));
            }
            // Fields are set in a fixed order. When keys conflict, such as DAY_OF_MONTH and
            // DAY_OF_WEEK, Calendar resolves the date from the combination set most recently, so
            // keys handled further down win.
            if(jsonObj.has("DAY_OF_MONTH"))
            {
                calendar.set(Calendar.DAY_OF_MONTH, jsonObj.getInt("DAY_OF_MONTH"));
            }
            if(jsonObj.has("DAY_OF_YEAR"))
            {
                calendar.set(Calendar.DAY_OF_YEAR, jsonObj.getInt("DAY_OF_YEAR"));
            }
            if(jsonObj.has("DAY_OF_WEEK"))
            {
                calendar.set(Calendar.DAY_OF_WEEK, jsonObj.getInt("DAY_OF_WEEK"));
            }
            if(jsonObj.has("DAY_OF_WEEK_IN_MONTH"))
            {
                calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, jsonObj.getInt("DAY_OF_WEEK_IN_MONTH"));
            }
            // HOUR is the 12-hour field. HOUR_OF_DAY is set after it, so when both keys are
            // present Calendar takes the hour from HOUR_OF_DAY.
            if(jsonObj.has("HOUR"))
            {
                calendar.set(Calendar.HOUR, jsonObj.getInt("HOUR"));
            }
            if(jsonObj.has("HOUR_OF_DAY"))
            {
                calendar.set(Calendar.HOUR_OF_DAY, jsonObj.getInt("HOUR_OF_DAY"));
            }
            if(jsonObj.has("MINUTE"))
            {
                calendar.set(Calendar.MINUTE, jsonObj.getInt("MINUTE"));
            }
            if(jsonObj.has("SECOND"))
            {
                calendar.set(Calendar.SECOND, jsonObj.getInt("SECOND"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return calendar;
    }
    /**
     * Returns a PushInfo holding the optional "openUrl" and "ext" strings, each null when its key
     * is absent. On unparsable input it logs the exception and returns null.
     */
    private PushInfo getPushInfo(String userInfo)
    {
        PushInfo pushInfo = null;
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(userInfo);
            String openUrl = null;
            if(jsonObj.has("openUrl")) {
                openUrl = jsonObj.getString("openUrl");
            }

            String ext = null;
            if(jsonObj.has("ext")) {
                ext = jsonObj.getString("ext");
            }
            pushInfo = new PushInfo(openUrl, ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pushInfo;
    }

    /**
     * Builds the failure payload {"code":...,"msg":...} and returns an empty string if building
     * the JSON throws.
     */
    private String getErrorJsonStr(int code, String msg)
    {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        return json.toString();
    }

    /**
     * Builds the success payload: identifier "daily" gives {"identifier":"daily"}. A null
     * identifier yields {}, because put with a null value removes the key.
     */
    private String getSucJsonStr(String identifier)
    {
        JSONObject json = new JSONObject();
        try {
            json.put("identifier", identifier);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        return json.toString();
    }

    /**
     * Non-static so it can use the outer class's JSON helpers. Each scheduling call creates its
     * own instance, which carries that call's listener and customInfo into the SDK's result
     * callback.
     */
    private class LocalNotificationEvent implements ILocalPushCallback {
        private LocalPushListener listener = null;
        private String customInfo = "";
        public LocalNotificationEvent(LocalPushListener listener, String customInfo)
        {
            this.listener = listener;
            this.customInfo = customInfo;
        }

        public void onSuccess(String identifier) {
            if(this.listener != null)
            {
                String json = getSucJsonStr(identifier);
                this.listener.onPushResult(true, json, this.customInfo);
            }
        }

        /**
         * Forwards the SDK's own error code and message, unlike the fixed 999 used for bad
         * userInfo.
         */
        public void onFail(GSDKError gsdkError){
            if(this.listener != null)
            {
                String json = getErrorJsonStr(gsdkError.getCode(), gsdkError.getMessage());
                this.listener.onPushResult(false, json, this.customInfo);
            }
        }
    }
    private void printTimeDebugLog(Calendar calendar)
    {
        Date date = calendar.getTime();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger.d(TAG, "time:" + df.format(date));
    }
}

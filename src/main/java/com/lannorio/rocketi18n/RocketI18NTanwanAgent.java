/*
 * Routes TanwanAgent event tracking and game-event logging to the ITanwanService component, which
 * is taken from Rocket on each call. The two event methods read the current activity from
 * ActivityManager, turn a flat JSON object into a HashMap, log both, and pass them on even when
 * the activity is null. The four game-event overrides differ only in the fixed event name they
 * hand to handleGameEvent. That method posts to the main thread, extracts six fields with
 * defaults, and sends them as separate arguments.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.ITanwanService;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.tanwan.TanwanAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NTanwanAgent extends TanwanAgent {

    /**
     * Not cached, so every caller asks the registry again and uses the result directly.
     */
    private ITanwanService getService() {
        return Rocket.getInstance().getComponent(ITanwanService.class);
    }

    @Override
    public void eventTrackForTanwan(String name, String jsonVal) {
        Activity activity = ActivityManager.getActivity();
        // 日志：检查 ActivityManager.getActivity() 是否有效
        logActivityCheck(activity);

        HashMap<String, Object> parsedMap = parseJsonToHashMap(jsonVal);
        // 日志：打印 HashMap 的内容
        logHashMap(parsedMap);
        // The activity is passed on even when logActivityCheck found it null.
        getService().eventTrack(activity, name, parsedMap);
    }

    @Override
    public void eventReportForFirebaseAndAppsflyer(String name, String jsonVal) {
        Activity activity = ActivityManager.getActivity();
        // 日志：检查 ActivityManager.getActivity() 是否为 null
        logActivityCheck(activity);

        HashMap<String, Object> parsedMap = parseJsonToHashMap(jsonVal);
        // 日志：打印 HashMap 的内容
        logHashMap(parsedMap);
        getService().eventReport(activity, name, parsedMap);
    }

    /**
     * Copies only the top-level keys, so nested objects and arrays stay as org.json values in the
     * map. Null or empty input gives an empty map, and a parse error is logged and also gives an
     * empty map, so callers always get a non-null map.
     */
    private HashMap<String, Object> parseJsonToHashMap(String jsonVal) {
        HashMap<String, Object> result = new HashMap<>();
        if (jsonVal == null || jsonVal.isEmpty()) {
            return result; // 返回空的 HashMap
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonVal);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                result.put(key, value);
            }
        } catch (JSONException e) {
            Logger.e("TanwanAgent", "Failed to parse JSON data: " + e.getMessage());
        }
        return result;
    }

    // 日志方法，用于打印 HashMap 的内容
    private void logHashMap(HashMap<String, Object> map) {
        if (map == null || map.isEmpty()) {
            Logger.i("TanwanAgent", "HashMap is null or empty");
            return;
        }
        // 遍历 HashMap 并逐个打印键值对
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            Logger.i("TanwanAgent", "Key=" + key + ", Value=" + value);
        }
    }

    // 日志方法，用于检查 ActivityManager.getActivity() 的结果
    private void logActivityCheck(Activity activity) {
        if (activity == null) {
            Logger.w("TanwanAgent", "ActivityManager.getActivity() returned null!");
        } else {
            Logger.i("TanwanAgent", "ActivityManager.getActivity() is valid: " + activity.getClass().getName());
        }
    }

    @Override
    public void enterGameServer(String jsonString) {
        handleGameEvent(jsonString, "game_select_server");
    }

    @Override
    public void createNewRole(String jsonString) {
        handleGameEvent(jsonString, "game_create_role");
    }

    @Override
    public void gameStarted(String jsonString) {
        handleGameEvent(jsonString, "game_enter");
    }

    @Override
    public void roleLevelUp(String jsonString) {
        handleGameEvent(jsonString, "game_level_up");
    }

    /**
     * Returns at once; the JSON is read and sendGameEventLog runs later on the main looper, so an
     * exception from the service surfaces on the main thread and not in the caller.
     */
    public void handleGameEvent(String jsonString, String eventType) {
        Log.d("TanwanAgent", "Tanwan: handleGameEvent,"+eventType+jsonString);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each lookup reparses the whole string, so unparsable input sends empty strings,
                // roleLevel "-1" and moneyNum -1.
                String serverId = getValueFromJson(jsonString, "serverId", String.class, "");
                String serverName = getValueFromJson(jsonString, "serverName", String.class, "");
                String roleId = getValueFromJson(jsonString, "roleId", String.class, "");
                String roleName = getValueFromJson(jsonString, "roleName", String.class, "");
                String roleLevel = getValueFromJson(jsonString, "roleLevel", String.class, "-1");
                Integer moneyNum = getValueFromJson(jsonString, "moneyNum", Integer.class, -1);
                getService().sendGameEventLog(eventType, serverId, serverName, roleId, roleName, roleLevel, moneyNum);

                Log.d("TanwanAgent", "Parsed Values - serverId: " + serverId + ", serverName: " + serverName +
                        ", roleId: " + roleId + ", roleName: " + roleName + ", roleLevel: " + roleLevel + ", moneyNum: " + moneyNum);
            }
        });
    }

    /**
     * Returns the value for key only when type is Integer or String and the read succeeds. Any
     * other type, a missing key, bad JSON or a failed read returns defaultValue, and errors are
     * logged. For example, ('{"moneyNum":7}', "moneyNum", Integer.class, -1) gives 7, and the same
     * call on '{}' gives -1.
     */
    public <T> T getValueFromJson(String jsonString, String key, Class<T> type, T defaultValue) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has(key)) {
                // 解析Integer类型
                if (type == Integer.class) {
                    // getInt yields a primitive int, which is boxed to Integer so that type.cast
                    // accepts it.
                    return type.cast(jsonObject.getInt(key));
                }
                // 解析String类型
                else if (type == String.class) {
                    return type.cast(jsonObject.getString(key));
                }
            }
        } catch (Exception e) {
            Log.e("TanwanAgent", "Tanwan JSON 解析失败或类型转换错误: " + e.getMessage());
        }
        return defaultValue;  // 默认值
    }

}

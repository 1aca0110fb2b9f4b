/*
 * Shows and hides one age-rating overlay view on top of the current activity through its
 * `WindowManager`. Both `show18PlusFloatingWindow` and `hide18PlusFloatingWindow` first check a
 * boolean `enable_floating_window` inside the "app" object of the config.json asset. That asset is
 * read and parsed again on every call. `show18PlusFloatingWindow` posts inflation and `addView` to
 * the UI thread, sizing the window from JSON parameters, and `hide18PlusFloatingWindow` posts
 * `removeView`. `isShowedAgeLevelFloatingWindow` keeps repeated show or hide calls from acting
 * twice, and `ageLevelFloatingView` holds the added view so it can be removed.
 */
package com.lannorio.rocketi18n;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.OasisApplication;
import com.lannorio.floatwindow.FloatWindowAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NFloatWindowAgent extends FloatWindowAgent {

    public static String TAG = "RocketI18NFloatWindowAgent";

    /**
     * Written on the UI thread inside the posted runnables and read on the caller's thread in the
     * hide checks.
     */
    private volatile View ageLevelFloatingView;

    /**
     * True from the moment show posts its runnable until hide is called or the posted runnable
     * throws.
     */
    private boolean isShowedAgeLevelFloatingWindow = false;

    @Override
    public boolean isSupportFloatingWindow() {
        // False unless config.json parses and `app.enable_floating_window` is a JSON boolean. A
        // missing asset, bad JSON, a non-object "app" or a string such as "true" all give false.
        boolean enableFloatingWindow = false;
        Map<String, Object> appConfig = loadJsonObject(OasisApplication.getApplicationContext(), "config.json");
        if (appConfig != null && appConfig.get("app") instanceof Map) {
            Map app = (Map) appConfig.get("app");
            Object enableValue = app.get("enable_floating_window");
            if (enableValue instanceof Boolean) {
                enableFloatingWindow = (boolean) enableValue;
                Logger.d(TAG, "enable_floating_window: " + (enableFloatingWindow ? "true" : "false"));
            }
        }
        return enableFloatingWindow;
    }

    @Override
    public void show18PlusFloatingWindow(final String jsonParams) {
        if (!isSupportFloatingWindow()) {
            Logger.w(TAG, "Show18PlusFloatingWindow: not support floating window");
            return;
        }

        if (isShowedAgeLevelFloatingWindow) {
            Logger.w(TAG, "Show18PlusFloatingWindow: already showed");
            return;
        }

        if (ActivityManager.getActivity() == null) {
            Logger.w(TAG, "Show18PlusFloatingWindow: activity is null");
            return;
        }

        final Context applicationContext = OasisApplication.getApplicationContext();
        // Set before the runnable is posted, which blocks further show calls until hide is called
        // or the runnable fails.
        isShowedAgeLevelFloatingWindow = true;
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null or empty `jsonParams` makes Gson return null, so the default params
                    // object is used. Malformed JSON throws instead, which lands in the catch
                    // below and clears the flag.
                    Gson gson = new Gson();
                    OasisAgeLevelFloatingWindowParams params =
                            gson.fromJson(jsonParams, OasisAgeLevelFloatingWindowParams.class);
                    if (params == null) {
                        Logger.w(TAG, "showAgeLevelFloatingWindow: params is null, use default params.");
                        params = new OasisAgeLevelFloatingWindowParams();
                    }

                    WindowManager windowManager = ActivityManager.getActivity().getWindowManager();
                    // The content view is passed only as the inflate parent, with attach set to
                    // false, so the layout root's params resolve without adding the view there.
                    final ViewGroup androidContentView = ActivityManager.getActivity().findViewById(android.R.id.content);
                    WindowManager.LayoutParams ageLevelFloatWindowParams = new WindowManager.LayoutParams();
                    ageLevelFloatWindowParams.width = params.width;
                    ageLevelFloatWindowParams.height = params.height;
                    ageLevelFloatWindowParams.flags = params.flags;
                    ageLevelFloatWindowParams.gravity = params.gravity;
                    ageLevelFloatWindowParams.format = params.format;
                    ageLevelFloatWindowParams.x = params.x;
                    ageLevelFloatWindowParams.y = params.y;
                    // Alpha is set on the window params here and again on the view itself below.
                    ageLevelFloatWindowParams.alpha = params.alpha;

                    View floatingView = LayoutInflater.from(applicationContext).inflate(R.layout.oasis_floating_window_age_limit, androidContentView, false);
                    floatingView.setAlpha(params.alpha);
                    // The touch listener gets the same params object and window manager that the
                    // view is added with.
                    floatingView.setOnTouchListener(new OasisFloatingWindowOnClickListener(ageLevelFloatWindowParams, windowManager));
                    windowManager.addView(floatingView, ageLevelFloatWindowParams);
                    // Stored only after `addView` succeeds; if anything above throws, this stays
                    // null and the catch clears the flag.
                    ageLevelFloatingView = floatingView;
                } catch (Exception e) {
                    Logger.e(TAG, "showAgeLevelFloatingWindow: has an exception: " + e);
                    isShowedAgeLevelFloatingWindow = false;
                }
            }
        });
    }

    @Override
    public void hide18PlusFloatingWindow() {
        if (!isSupportFloatingWindow()) {
            Logger.w(TAG, "Hide18PlusFloatingWindow: not support floating window");
            return;
        }

        if (!isShowedAgeLevelFloatingWindow) {
            Logger.w(TAG, "Hide18PlusFloatingWindow: not showed");
            return;
        }

        if (ActivityManager.getActivity() == null) {
            Logger.w(TAG, "Hide18PlusFloatingWindow: activity is null");
            return;
        }

        if (ageLevelFloatingView == null) {
            Logger.w(TAG, "Hide18PlusFloatingWindow: ageLevelFloatingView is null");
            return;
        }

        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    WindowManager windowManager = ActivityManager.getActivity().getWindowManager();
                    windowManager.removeView(ageLevelFloatingView);
                    // Cleared only after a successful removal; if `removeView` throws, the
                    // reference is kept.
                    ageLevelFloatingView = null;
                } catch (Exception e) {
                    Logger.e(TAG, "hideAgeLevelFloatingWindow: has an exception: " + e);
                }
            }
        });
        // Cleared on the calling thread right after posting, before the removal has actually run.
        isShowedAgeLevelFloatingWindow = false;
    }

    /**
     * Joins the asset's lines with no separator and parses the result as one JSON object. Returns
     * null when the file cannot be opened or the text is not a JSON object. The reader is closed
     * by try-with-resources on both paths.
     */
    private Map<String, Object> loadJsonObject(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            return jsonObjectToMap(jsonObject);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts recursively: nested objects become Maps and arrays become Lists. For example,
     * `{"app":{"enable_floating_window":true}}` becomes a Map whose "app" value is a Map holding
     * `Boolean.TRUE`. Other values, including `JSONObject.NULL`, are stored as returned by `get`.
     */
    private Map<String, Object> jsonObjectToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<>();
        Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            retMap.put(key, value);
        }
        return retMap;
    }

    /**
     * Mirror of `jsonObjectToMap` for arrays, keeping element order.
     */
    private List<Object> jsonArrayToList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }
}

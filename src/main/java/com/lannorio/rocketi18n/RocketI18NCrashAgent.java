/*
 * Sends crash reports, custom crash parameters, tags, script-stack providers and file uploads to
 * the Rocket SDK's crash and file-upload services. Most calls are also chained on to nextAgent,
 * the next crash agent inherited from CrashAgent, so several reporters receive the same data. User
 * ID, scene tag, user data and log calls go only to Logger and the chain. Exception reports go to
 * the SDK first and then down the chain. JSON parameter strings are flattened into
 * string-to-string maps before they reach the SDK.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;

import com.bytedance.ttgame.module.crash.api.ICrashService;
import com.bytedance.ttgame.module.fileupload.api.Callback;
import com.bytedance.ttgame.module.fileupload.api.IFileUploadService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.crash.CrashAgent;
import com.lannorio.crash.CrashListener;
import com.lannorio.crash.IScriptCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NCrashAgent extends CrashAgent {

    private static final String TAG = "RocketI18NCrashAgent";

    @Override
    public void setUserID(String userId) {
        Logger.i(TAG, "RocketCNCrashAgent.setUserID");
        // Only the next agent in the chain receives the user ID; the Rocket SDK is not given it
        // here.
        if (nextAgent != null) {
            nextAgent.setUserID(userId);
        }
    }

    @Override
    public void setUserSceneTag(int tag){
        if (nextAgent != null) {
            nextAgent.setUserSceneTag(tag);
        }
    }

    @Override
    public void putUserData(String key, String data) {
        if (nextAgent != null) {
            nextAgent.putUserData(key, data);
        }
    }

    @Override
    public void removeUserData(String key) {
        if (nextAgent != null) {
            nextAgent.removeUserData(key);
        }
    }

    @Override
    public void postException(String title, String reason, String stacktrace) {
        Logger.i(TAG, "postException" + title + reason + stacktrace);

        // The SDK call takes reason before title, the reverse of this method's parameter order.
        Rocket.getInstance().getComponent(ICrashService.class).reportCrash(reason, title, stacktrace);
        if (nextAgent != null) {
            nextAgent.postException(title, reason, stacktrace);
        }
    }

    @Override
    public void postExceptionWithParams(String title, String reason, String stacktrace, String params, String extra_logs) {
        Logger.i(TAG, "postExceptionWithParams:" + title + reason + stacktrace);
        // Both JSON strings are converted to maps for the SDK, while nextAgent still receives the
        // original strings.
        Map<String,String> paramsMap = getMapFromJson(params);
        Map<String,String> extralogsMap = getMapFromJson(extra_logs);
        Rocket.getInstance().getComponent(ICrashService.class).reportCrash(reason, title, stacktrace, paramsMap, extralogsMap);
        if (nextAgent != null) {
            nextAgent.postExceptionWithParams(title, reason, stacktrace, params, extra_logs);
        }
    }

    @Override
    public void addCustomCrashParams(String params) {
        Logger.i(TAG, "addCustomCrashParams" + params);
        Map<String, String> paramMap = new HashMap<>();
        try {
            // Each top-level value is read as a string, so {"server":"s1"} becomes the entry
            // "server" -> "s1".
            JSONObject jsonParams = new JSONObject(params);
            Iterator<String> iter = jsonParams.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = jsonParams.getString(key);
                Logger.i("addCustomCrashParams", "map key:" + key + "  value:" + value);
                paramMap.put(key, value);
            }
        } catch (JSONException e) {
            // A parse error anywhere aborts the whole call, so no custom params are sent even if
            // some keys were already read into the map.
            e.printStackTrace();
            Logger.i("addCustomCrashParams", "wrong parameter");
            return;
        }

        Logger.i(TAG, "addCustomCrashParams");
        // These parameters go only to the SDK; this method does not pass them to nextAgent.
        Rocket.getInstance().getComponent(ICrashService.class).addCustomParams(paramMap);
    }

    @Override
    public void verbose(String tag, String msg) {
        // Each log level writes to the local Logger at the matching level, then passes the same
        // tag and message down the chain.
        Logger.v(tag, msg);

        if (nextAgent != null) {
            nextAgent.verbose(tag, msg);
        }
    }

    @Override
    public void debug(String tag, String msg) {
        Logger.d(tag, msg);

        if (nextAgent != null) {
            nextAgent.debug(tag, msg);
        }
    }

    @Override
    public void info(String tag, String msg) {
        Logger.i(tag, msg);

        if (nextAgent != null) {
            nextAgent.info(tag, msg);
        }
    }

    @Override
    public void warn(String tag, String msg) {
        Logger.w(tag, msg);

        if (nextAgent != null) {
            nextAgent.warn(tag, msg);
        }
    }

    @Override
    public void error(String tag, String msg) {
        Logger.e(tag, msg);

        if (nextAgent != null) {
            nextAgent.error(tag, msg);
        }
    }

    @Override
    public void uploadFileAtPath(String fileType, String scene, String params, String filePath, final CrashListener listener) {
        Logger.i(TAG, "uploadFileAtPath");
        // The listener receives a string code. It gets "-1" when params is not valid JSON, and
        // then no upload starts. It gets "0" when the SDK reports success and "-2" when it reports
        // failure.
        Map<String, String> paramMap = new HashMap<>();
        try {
            JSONObject jsonParams = new JSONObject(params);
            Iterator<String> iter = jsonParams.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = jsonParams.getString(key);
                Logger.i(TAG, "map key:" + key + "  value:" + value);
                paramMap.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.i(TAG, "onResult:-1");
            listener.onUploadFile("-1");
            return;
        }

        Logger.i(TAG, "uploadFileAtPath fileType:" + fileType + "  scene:" + scene + " filePath:" + filePath);
        IFileUploadService fileUploadService = Rocket.getInstance().getComponent(IFileUploadService.class);
        // The upload runs asynchronously, and the listener is called later from the SDK's Callback
        // rather than before this method returns.
        fileUploadService.uploadFileAtPath(fileType, scene, paramMap, filePath, new Callback() {
            @Override
            public void onResult(boolean result) {
                String msg = "0";
                if (!result) {
                    msg = "-2";
                }
                Logger.i(TAG, "uploadFileAtPath onResult:" + msg);
                listener.onUploadFile(msg);
            }
        });
    }

    @Override
    public void setPatchVersion(String version) {
        // The patch version is set against whatever Activity ActivityManager reports as current at
        // call time.
        Activity context = ActivityManager.getActivity();
        Rocket.getInstance().setPatchVersion(context, version);
    }

    @Override
    public void addTags(String tags) {
        Logger.i(TAG, "addTags:" + tags);
        // Null or empty input returns before any parsing, so no empty tag map is sent to the SDK.
        if(tags == null || tags.isEmpty()) {
            return;
        }
        // getMapFromJson turns {"level":3} into "level" -> "3", and malformed input into no tags.
        Map<String, String> tagsMap = getMapFromJson(tags);
        Rocket.getInstance().getComponent(ICrashService.class).addTags(tagsMap);
    }

    @Override
    public void setScriptStackCallback(final IScriptCallback callback) {
        Logger.i(TAG, "setScriptStackCallback, " + ((callback != null) ? "callback not null" : "callback is null"));
        // The SDK is given an adapter whose three getters delegate to the caller's callback. The
        // callback is captured once here. When it was null, each getter returns an empty string
        // instead.
        Rocket.getInstance().getComponent(ICrashService.class).setScriptStackCallback(new com.bytedance.ttgame.module.crash.api.ICrashService.IScriptCallback() {
            @Override
            public String getCrashStack() {
                Logger.d(TAG, "test getCrashStack");
                if(callback != null) {
                    String crashStack = callback.getCrashStack();
                    Logger.d(TAG, "getCrashStack:" + crashStack);
                    return crashStack;
                }
                return "";
            }

            @Override
            public String getCrashReason() {
                Logger.d(TAG, "test getCrashReason");
                if(callback != null) {
                    String crashReason = callback.getCrashReason();
                    Logger.d(TAG, "test getCrashReason:" + crashReason);
                    return crashReason;
                }
                return "";
            }

            @Override
            public String getCrashName() {
                Logger.d(TAG, "test getCrashName");
                if(callback != null) {
                    String crashName = callback.getCrashName();
                    Logger.d(TAG, "test getCrashName:" + crashName);
                    return crashName;
                }
                return "";
            }
        });
    }

    @Override
    public void uploadNativeLog() {
        // Native log upload is handled entirely by Logger; neither the SDK nor nextAgent is
        // involved.
        Logger.uploadAllFiles();
    }
}

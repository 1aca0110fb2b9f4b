/*
 * Connects the game's channel interface to the Rocket SDK and to Google Play Games sign-in. Game
 * calls for login, logout, binding, the user center, account history and seamless login go to
 * Rocket components. Each SDK callback result is turned into a JSON string, usually with code and
 * message copied from gsdkError to the top level, and passed to the listener the game supplied or
 * registered. SDK init starts in onApplicationCreate, and its outcome is recorded on the main
 * thread in initState, initErrorMsg and deviceID. A later initialize call then answers at once,
 * retries after a failure, or leaves the answer to the pending init callback. Reward results are
 * buffered in static fields until a GGPP listener registers.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.crash.api.ICrashService;
import com.bytedance.ttgame.module.pay.api.IPayService;
import com.bytedance.ttgame.rocketapi.IRocketApi;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.ExtraData;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.IPanelCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.ReleaseResult;
import com.bytedance.ttgame.rocketapi.account.UserInfo;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.rocketapi.pay.IQueryRewardsCallback;
import com.bytedance.ttgame.rocketapi.seamless.ISeamlessLoginService;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginResult;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo;
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.FileUtil;
import com.lannorio.channel.AccountHistoryListener;
import com.lannorio.channel.AccountListener;
import com.lannorio.channel.ChannelAgent;
import com.lannorio.channel.ChannelCommonListener;
import com.lannorio.channel.DeleteAccountListener;
import com.lannorio.channel.DeviceIdListener;
import com.lannorio.channel.ExitListener;
import com.lannorio.channel.GGPPListener;
import com.lannorio.channel.InitializeListener;
import com.lannorio.channel.SeamlessLoginAccountsListener;
import com.lannorio.deviceinfo.DeviceInfoAgent;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the init state, device id, access token and game listeners. The SDK callbacks
 * below update these fields, and the game's own methods read them.
 */
public final class RocketI18NChannelAgent extends ChannelAgent {
    private static final String TAG = "RocketI18NChannelAgent";

    private boolean isFirstAgreePrivacyProtection = false;
    /**
     * Becomes true once an init callback has run, whether init succeeded or failed. initialize
     * uses it to tell "still initializing" from "finished".
     */
    private boolean initState = false;
    /**
     * Null after a successful init. After a failed init it holds the JSON error text, which makes
     * the next initialize call run initGsdk again instead of reporting success.
     */
    private String initErrorMsg = null;
    /**
     * Static, like ggppResultData, so a reward result buffered while no listener existed is handed
     * to whichever listener registers next.
     */
    private static GGPPListener ggppListener = null;
    /**
     * Holds the latest reward result that arrived while no GGPP listener was registered. It is
     * cleared after delivery, so a buffered result is handed over once.
     */
    private static String ggppResultData;
    private boolean bIsGSDKInitSuccess = false;
    /**
     * Shows placeholder text until init succeeds or fetchDeviceID returns an id. It is volatile so
     * that a write made in an SDK callback is seen by getDeviceID on any thread.
     */
    private volatile String deviceID = "Initialize not yet";
    /**
     * Nothing in this class assigns it again, so getInstallID returns this text as is.
     */
    private String installID = "Not Support OverSea";
    /**
     * Set in onApplicationCreate. getChannelID, getChannelOp, getSdkOpenId, changeLanguage and
     * getPayChannelOp pass it to the SDK, so they rely on that callback having run first.
     */
    private Application thisAppIns = null;
    /**
     * Replaced by the token of each login that reaches onLoginSuccess with a listener set. It
     * stays empty until then, and logout does not reset it.
     */
    private String accessToken = "";
    /**
     * Written inside initialize's posted task and read by the init callbacks. It is null until the
     * game calls initialize, and the callbacks use that null to choose which tracking event to
     * send.
     */
    private volatile InitializeListener initializeListener;
    private AccountListener accountListener;
    /**
     * The initialize task and both init callbacks post through this handler, so in those paths
     * initState, initErrorMsg and the listener are read and written in main-thread order.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until getServerRegion first reads config.json; after that it caches the parsed value or
     * -1.
     */
    private Integer serverRegion = null;

    @Override
    public void initialize(final InitializeListener listener) {
        Logger.i(TAG, "game call initialize");
        // initialize and the init callbacks both run on the main looper, so this check never runs
        // halfway through a callback's writes.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stored before the state check, so if init is still running its callback finds
                // this listener and reports to it.
                initializeListener = listener;
                // Records a tracking step on every call, before it is known whether init has
                // finished.
                trackInitProcess(990000);

                // While init is still running nothing else happens here; the answer comes later
                // from initGsdk's callback through initializeListener.
                if (initState) {
                    if (initErrorMsg == null) {
                        trackInitProcess(990002);
                        listener.onInitialize(true, "");
                    } else {
                        // A finished but failed init is retried, and the game hears the result of
                        // this new attempt through the listener stored just above.
                        initGsdk(thisAppIns);
                    }
                }
            }
        });
    }

    @Override
    public boolean isGSDKInitSuccess() {
        return bIsGSDKInitSuccess;
    }

    @Override
    public String getChannelID() {
        return Rocket.getInstance().getComponent(IRocketApi.class).getChannel(thisAppIns);
    }

    @Override
    public String getChannelOp() {
        return Rocket.getInstance().getComponent(IRocketApi.class).getChannelOp(thisAppIns);
    }

    @Override
    public boolean isSupportUserCenter() {
        return true;
    }

    /**
     * Reads the server region from the app's config.json asset on first use and caches it for
     * later calls.
     */
    @Override
    public int getServerRegion() {
        // Once a value or the -1 fallback from the catch block is cached, later calls return it
        // without opening the asset again.
        if (this.serverRegion == null) {
            try {
                AssetManager assetManager = this.context.getResources().getAssets();
                InputStream configStream = assetManager.open("config.json");
                String jsonConfig = FileUtil.readToString(configStream);
                // This path returns -1 without caching it, so the next call reads the file again.
                if (jsonConfig == null) {
                    return -1;
                }
                JSONObject jsonObject = new JSONObject(jsonConfig);
                // Expects an object such as {"app":{"server_region":"2"}}, which gives 2. A
                // missing server_region key gives the default "-1"; a missing "app" object or a
                // non-numeric value throws and lands in the catch.
                this.serverRegion = Integer.parseInt(jsonObject.getJSONObject("app").optString("server_region", "-1"));
            } catch (Exception e) {
                // Any failure, such as a missing file, bad JSON or a number format error, is
                // cached as -1.
                this.serverRegion = -1;
            }
        }
        return this.serverRegion;
    }

    @Override
    public void setAccountListener(AccountListener accountListener) {
        this.accountListener = accountListener;
    }

    @Override
    public void login(final String params) {
        Logger.i(TAG, "login.");
        // The SDK login is always started on the main thread; calls from other threads are posted
        // there instead of running inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loginCore(params);
                }
            });
        } else {
            loginCore(params);
        }
    }

    private void loginCore(String params) {
        // The panel is shown over whatever activity ActivityManager reports as current at the
        // moment the call runs.
        Activity activity = ActivityManager.getActivity();
        Rocket.getInstance().getComponent(IAccountService.class).login(
                activity,
                new IAccountCallback<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        Logger.i(TAG, "login onSuccess: userInfoResult: " + userInfoResult);
                        onLoginSuccess(userInfoResult);
                    }

                    @Override
                    public void onFailed(UserInfoResult userInfoResult) {
                        Logger.d(TAG, "login onFailed: userInfoResult:" + userInfoResult);
                        onLoginFail(userInfoResult);
                    }
                }, new IPanelCallback() {
                    @Override
                    public void OnPanelClosedByUser() {
                        // Closing the panel without logging in is reported only through
                        // loginPanelCallback, and only if one is set; accountListener hears
                        // nothing in that case.
                        if (loginPanelCallback != null) {
                            loginPanelCallback.OnPanelClosed();
                        }
                    }
                }
        );
    }

    /**
     * Signs out (onLogout), then opens the login panel again (onLoginSuccess or onLoginFail).
     */
    @Override
    public void switchAccount(String params) {
        logout(params);
        login(params);
    }

    @Override
    public void guestLogin(String params) {
        Logger.i(TAG, "guest login." );
        // Without a current activity the request is dropped: the SDK is not called and no listener
        // is told.
        Activity activity = ActivityManager.getActivity();
        if (activity != null) {
            Rocket.getInstance()
                    .guestLogin(
                            ActivityManager.getActivity(),
                            new IAccountCallback<UserInfoResult>() {
                                @Override
                                public void onSuccess(UserInfoResult userInfoResult) {
                                    Logger.i(TAG, "guest login onSuccess: userInfoResult: " + userInfoResult);
                                    onLoginSuccess(userInfoResult);
                                }

                                @Override
                                public void onFailed(UserInfoResult userInfoResult) {
                                    Logger.d(TAG, "guest onFailed: userInfoResult:" + userInfoResult);
                                    onLoginFail(userInfoResult);
                                }
                            }
                    );
        }
    }

    @Override
    public void authLogin(int authType) {
        Logger.i("RocketCN", "authLogin: " + authType);

        Rocket.getInstance()
                .authLogin(
                        ActivityManager.getActivity(),
                        authType,
                        new IAccountCallback<UserInfoResult>() {
                            @Override
                            public void onSuccess(UserInfoResult userInfoResult) {
                                Logger.i("RocketI18NSDK Agent", "authLogin onSuccess: userInfoResult: " + userInfoResult);
                                onLoginSuccess(userInfoResult);
                            }

                            @Override
                            public void onFailed(UserInfoResult userInfoResult) {
                                Logger.d("RocketI18NSDK Agent", "authLogin onFailed: userInfoResult:" + userInfoResult);
                                onLoginFail(userInfoResult);
                            }
                        });
    }

    @Override
    public void logoutAndSetTokenExpired() {
        // Do Nothing
    }

    @Override
    public void logout(String params) {
        Logger.i(TAG, "logout ");
        // Both outcomes end in onLogoutFinish and therefore in accountListener.onLogout. The game
        // tells success from failure only by the code field in the JSON.
        Rocket.getInstance().logout(
                ActivityManager.getActivity(),
                new IAccountCallback<UserInfoResult>() {
                    public void onSuccess(UserInfoResult userInfoResult) {
                        Logger.i(TAG, "logout onSuccess");

                        onLogoutFinish(userInfoResult);
                    }

                    public void onFailed(UserInfoResult userInfoResult) {
                        Logger.i(TAG, "logout onFailed");

                        onLogoutFinish(userInfoResult);
                    }
                }
        );
    }

    @Override
    public void openUserCenter(String params) {
        openUserCenterWithCB(params, null);
    }

    @Override
    public void openUserCenterWithCB(String params, Activity activity, final ChannelCommonListener listener) {
        Logger.i(TAG, "openUserCenter: " + params);

        Rocket.getInstance().getComponent(IUserCenterService.class).showUserCenter(
                activity,
                new IAccountCallback<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        // The raw Gson form of the result goes to the caller's listener first, if
                        // one was given. After that, the operation type decides whether an account
                        // listener is told as well.
                        String resultContent = new Gson().toJson(userInfoResult);
                        Logger.i(TAG, "openUserCenter onSuc:" + resultContent);
                        if (null != listener) {
                            listener.onResult(true, resultContent);
                        }
                        int operationType = userInfoResult.operationType;
                        // Only types 8, 30 and 31 are forwarded, to onLogoutFinish, onBindAccount
                        // and onUnbind in that order. Any other type reaches only the listener
                        // passed in.
                        switch (operationType) {
                            case 8:
                                onLogoutFinish(userInfoResult);
                                break;
                            case 30:
                                onBindAccount(true, userInfoResult);
                                break;
                            case 31:
                                onUnbind(true, userInfoResult);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailed(UserInfoResult userInfoResult) {
                        String resultContent = new Gson().toJson(userInfoResult);
                        Logger.i(TAG, "openUserCenter onFailed:" + resultContent);

                        if (null != listener) {
                            listener.onResult(false, resultContent);
                        }
                        // Failures use the same mapping with a false flag, except type 8:
                        // onLogoutFinish has no flag, so the game sees onLogout either way.
                        int operationType = userInfoResult.operationType;
                        switch (operationType) {
                            case 8:
                                onLogoutFinish(userInfoResult);
                                break;
                            case 30:
                                onBindAccount(false, userInfoResult);
                                break;
                            case 31:
                                onUnbind(false, userInfoResult);
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    /**
     * Reports a bind made from the user center. Its JSON comes from getOasisUserInfoResult, so it
     * has a different shape from the one built in bindAccount's own callbacks.
     */
    private void onBindAccount(boolean isSuccess, UserInfoResult resultInfo) {
        if (bindAccountListener == null) {
            Logger.e(TAG, "The listener is null when BindAccount.");
            return;
        }

        // Stays empty if the SDK passed a null result, so the listener then receives an empty
        // string rather than JSON.
        String result = "";
        if (resultInfo != null) {
            result = this.getOasisUserInfoResult(resultInfo);
        }

        Logger.d("RocketCN Agent", "onBindAccount " + result);

        if (isSuccess) {
            bindAccountListener.onBindAccountResult(true, result);
        } else {
            bindAccountListener.onBindAccountResult(false, result);
        }
    }

    /**
     * Like onBindAccount, but passes the success flag straight through to onUnbind, using the same
     * JSON shape.
     */
    private void onUnbind(boolean isSuccess, UserInfoResult resultInfo) {
        if (bindAccountListener == null) {
            Logger.e(TAG, "The listener is null when Unbind.");
            return;
        }

        String result = "";
        if (resultInfo != null) {
            result = this.getOasisUserInfoResult(resultInfo);
        }

        Logger.d("RocketCN Agent", "onUnbind " + result);

        bindAccountListener.onUnbind(isSuccess, result);
    }

    /**
     * Copies the SDK result into OasisUserInfoResult so Gson writes a fixed set of fields. A null
     * result gives {"operationType":-1,"code":0,"message":""}, because Gson leaves out the null
     * data and gsdkError fields by default.
     */
    private String getOasisUserInfoResult(UserInfoResult result) {
        OasisUserInfoResult oasisResult = new OasisUserInfoResult();
        if (null != result) {
            // code and message are filled only from a non-null error, so a result without
            // gsdkError keeps 0 and "".
            if (result.gsdkError != null) {
                oasisResult.code = result.gsdkError.getCode();
                oasisResult.message = result.gsdkError.getMessage();
            }
            oasisResult.data = result.data;
            oasisResult.operationType = result.operationType;
            oasisResult.gsdkError = result.gsdkError;
        }
        return new Gson().toJson(oasisResult);
    }

    @Override
    public void bindAccount() {
        Logger.i(TAG, "bindAccount");

        Activity activity = ActivityManager.getActivity();
        Rocket.getInstance().bindUser(
                activity,
                new IAccountCallback<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        Gson gson = new Gson();
                        // The whole result is serialized first. Then code and message from
                        // gsdkError are added at the top level, so the game does not have to read
                        // the nested error object.
                        JsonElement json = gson.toJsonTree(userInfoResult);
                        json.getAsJsonObject().addProperty("code", userInfoResult.gsdkError.getCode());
                        json.getAsJsonObject().addProperty("message", userInfoResult.gsdkError.getMessage());
                        String result = gson.toJson(json);

                        Logger.d(TAG, "onBindAccountSuccess" + result);
                        // Without a bindAccountListener the result is only written to the log.
                        if (bindAccountListener != null) {
                            bindAccountListener.onBindAccountResult(true, result);
                        }
                    }

                    @Override
                    public void onFailed(UserInfoResult userInfoResult) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(userInfoResult);
                        json.getAsJsonObject().addProperty("code", userInfoResult.gsdkError.getCode());
                        json.getAsJsonObject().addProperty("message", userInfoResult.gsdkError.getMessage());
                        String result = gson.toJson(json);

                        Logger.d(TAG, "onBindAccountFail 1" + result);
                        if (bindAccountListener != null) {
                            Logger.d(TAG, "onBindAccountFail 2");
                            bindAccountListener.onBindAccountResult(false, result);
                        }
                    }
                });
    }

    @Override
    public void bindAccountNoUI(String bindParams) {
        Logger.i(TAG, "bindAccountNoUI");

        // parse params string to JSONObject
        int bindType = 6;
        Activity activity = ActivityManager.getActivity();
        if (null != bindParams) {
            try {
                JSONObject jsonObject = new JSONObject(bindParams);
                // bindType is 6 when bindParams is null, is not valid JSON, or has no bindType
                // key. For example, {"bindType":3} passes 3 to the SDK.
                bindType = jsonObject.optInt("bindType", 6);
            } catch (JSONException e) {
                Logger.e(TAG, "bindAccountNoUI: parse json params string error: " + e.toString());
                e.printStackTrace();
            }
        }

        // Unlike bindAccount, the result here has no added top-level code or message; the game
        // receives the plain Gson form of the result.
        Rocket.getInstance()
                .authBindNoUI(activity, bindType, new IAccountCallback<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        String result = new Gson().toJson(userInfoResult);
                        Logger.d(TAG, "bindAccountNoUI Success" + result);
                        if (bindAccountListener != null) {
                            bindAccountListener.onBindAccountResult(true, result);
                        }
                    }

                    @Override
                    public void onFailed(UserInfoResult userInfoResult) {
                        String result = new Gson().toJson(userInfoResult);
                        Logger.d(TAG, "bindAccountNoUI Fail" + result);
                        if (bindAccountListener != null) {
                            bindAccountListener.onBindAccountResult(false, result);
                        }
                    }
                });
    }

    @Override
    public void exit(String params, ExitListener exitListener) {
        // Exit is always handed to the game's own exit flow, and params is not read.
        exitListener.onCustomizeExit();
    }

    @Override
    public String getDeviceID() {
        return deviceID;
    }

    @Override
    public void fetchDeviceID(long timeout, DeviceIdListener listener) {
        // timeout is passed to the SDK unchanged, so its unit and limits are the SDK's.
        Rocket.getInstance().fetchDeviceInfo(timeout, new GSDKDeviceInfoUpdateCallback() {
            public void onSuccess(String deviceId, String oaid) {
                // deviceID is updated only when a listener was supplied; with a null listener the
                // fetched id is discarded.
                if (null != listener) {
                    deviceID = deviceId;
                    listener.onSuccess(deviceId, oaid);
                }
            }
            public void onFail(int code, String message) {
                if (null != listener) {
                    listener.onFailed(code, message);
                }
            }
        });
    }

    @Override
    public String getInstallID() {
        return this.installID;
    }

    @Override
    public boolean isLogin() {
        return Rocket.getInstance().isLogin();
    }

    @Override
    public String getSdkOpenId() {
        return Rocket.getInstance().getSdkOpenId(this.thisAppIns);
    }

    @Override
    public String getAccessToken() {
        // Holds the token from the last login that went through onLoginSuccess. Seamless login
        // results do not update it.
        return accessToken;
    }

    @Override
    public void attachBaseContext(Context base) {}

    @Override
    public void onApplicationCreate(Application app) {
        Logger.i(TAG, "onApplicationCreate");
        // Must run before the methods that pass thisAppIns to the SDK.
        thisAppIns = app;

        // The reward callback is registered before init starts, so a reward result that arrives
        // before the game calls registerGGPPListener is buffered rather than lost.
        registerGSDKGGPP();
        initGsdk(thisAppIns);    // 初始化GSDK放在Application。
        Logger.i(TAG, "GSDK Version:" + getSDKVersion());
    }

    @Override
    public String getSDKVersion() {
        return Rocket.getInstance().getComponent(IRocketApi.class).getGSDKVersion();
    }

    private void initGsdk(final Application app) {
        Logger.i(TAG, "start initGsdk");
        // Runs from onApplicationCreate and again from initialize after a failed attempt. Each
        // callback reports to whichever initializeListener is stored at the moment it runs.
        Rocket.getInstance().init(app, new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                // The result is handled on the main thread, the same thread initialize checks
                // initState on, so the two never interleave.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initState = true;
                        // Replaces the placeholder device id as soon as init succeeds, before any
                        // listener is told.
                        deviceID = Rocket.getInstance().getDeviceID(app);
                        Logger.i(TAG, "init onSuccess: DeviceID:" + deviceID);

                        // If the game has not called initialize yet, only a tracking event is
                        // sent. Later, initialize sees initState true with no stored error and
                        // reports success at once.
                        if (initializeListener != null) {
                            trackInitProcess(990002);
                            initializeListener.onInitialize(true, "");
                            initErrorMsg = null;
                        } else {
                            trackInitProcess(990004);
                        }
                        bIsGSDKInitSuccess = true;

                        // Signature digests are sent as crash-report tags, as crash custom
                        // parameters and as an event. Any exception here is logged and does not
                        // change the init result already reported.
                        try {
                            Map<String, String> tagsMap = new HashMap<String, String>();
                            tagsMap.put("SignaturesMD5", DeviceInfoAgent.getSignaturesMD5());
                            tagsMap.put("SignaturesSHA1", DeviceInfoAgent.getSignaturesSHA1());
                            tagsMap.put("SignaturesSHA256", DeviceInfoAgent.getSignaturesSHA256());
                            Log.i(TAG, "SignaturesMD5: " + DeviceInfoAgent.getSignaturesMD5());
                            Log.i(TAG, "SignaturesSHA1: " + DeviceInfoAgent.getSignaturesSHA1());
                            Log.i(TAG, "SignaturesSHA256: " + DeviceInfoAgent.getSignaturesSHA256());

                            Rocket.getInstance()
                                    .getComponent(ICrashService.class)
                                    .addTags(tagsMap);

                            Rocket.getInstance()
                                    .getComponent(ICrashService.class)
                                    .addCustomParams(tagsMap);

                            Rocket.getInstance()
                                    .getComponent(IRocketApi.class)
                                    .onEvent("OasisSignaturesReport", new JSONObject(tagsMap));
                        }
                        catch (Exception e){
                            Logger.e(TAG, "upload signatures has an exception: " + e);
                        }

                        // The Play Games SDK is only initialized when seamless login is disabled
                        if (!isSeamlessLoginEnabled()) {
                            PlayGamesSdk.initialize(app);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final GSDKError errorInfo) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "init onFailed: code is : " + errorInfo.getCode()
                                + " message is : " + errorInfo.getMessage());

                        // The error is flattened into one JSON text holding the code, the message,
                        // the extra codes, additional info and the error's own string form.
                        JSONObject errorJson = new JSONObject();
                        try {
                            errorJson.put("code", errorInfo.getCode());
                            errorJson.put("message", errorInfo.getMessage());
                            errorJson.put("extraErrorCode", errorInfo.getExtraErrorCode());
                            errorJson.put("extraErrorMessage", errorInfo.getExtraErrorMessage());
                            errorJson.put("additionalInfo", errorInfo.getAdditionalInfo());
                            errorJson.put("detailError", errorInfo.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String msgText = errorJson.toString();
                        InitializeListener listener;
                        // A null listener means initialize has not been called yet; the error then
                        // waits in initErrorMsg for that call.
                        synchronized (RocketI18NChannelAgent.this) {
                            listener = initializeListener;
                        }
                        if (listener != null) {
                            trackInitProcess(990002);
                            initializeListener.onInitialize(false, msgText);
                        } else {
                            trackInitProcess(990004);
                        }
                        // Marks init as finished with an error, so the next initialize call starts
                        // initGsdk again instead of reporting success.
                        initState = true;
                        initErrorMsg = msgText;
                        bIsGSDKInitSuccess = false;
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then the SDK receives it, so activities the SDK
        // started get their results.
        super.onActivityResult(requestCode, resultCode, data);
        Rocket.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "onCreate");
    }

    /**
     * Builds the JSON the game receives for every login path: the serialized result plus hasUI,
     * code and message. hasUI is false for every caller here, because they all use the
     * one-argument overload.
     */
    private void onLoginSuccess(UserInfoResult resultInfo, boolean hasUI) {
        // The early return also skips storing the token, so with no accountListener accessToken
        // keeps its old value.
        if (accountListener == null) {
            Logger.e(TAG, "The listener is null when login success.");
            return;
        }

        // get access token from login result
        accessToken = resultInfo.data.getToken();

        Gson gson = new Gson();
        JsonElement json = gson.toJsonTree(resultInfo);
        json.getAsJsonObject().addProperty("hasUI", hasUI);
        json.getAsJsonObject().addProperty("code", resultInfo.gsdkError.getCode());
        json.getAsJsonObject().addProperty("message", resultInfo.gsdkError.getMessage());
        String result = gson.toJson(json);

        Logger.d(TAG, "onLoginSuccess " + result);
        accountListener.onLoginSuccess(result);
    }
    private void onLoginSuccess(UserInfoResult resultInfo) {
        onLoginSuccess(resultInfo, false);
    }

    /**
     * Same JSON layout as onLoginSuccess, but it does not touch accessToken.
     */
    private void onLoginFail(UserInfoResult resultInfo, boolean hasUI) {
        if (accountListener == null) {
            Logger.e(TAG, "The listener is null when login failed.");
            return;
        }

        Gson gson = new Gson();
        JsonElement json = gson.toJsonTree(resultInfo);
        json.getAsJsonObject().addProperty("hasUI", hasUI);
        json.getAsJsonObject().addProperty("code", resultInfo.gsdkError.getCode());
        json.getAsJsonObject().addProperty("message", resultInfo.gsdkError.getMessage());
        String result = gson.toJson(json);

        Logger.d(TAG, "onLoginFail" + result);
        accountListener.onLoginFail(result);
    }
    private void onLoginFail(UserInfoResult resultInfo) {
        onLoginFail(resultInfo, false);
    }

    /**
     * Used for both logout outcomes and for user-center results of type 8. The JSON carries code
     * and message but no hasUI field.
     */
    private void onLogoutFinish(UserInfoResult resultInfo) {
        if (accountListener == null) {
            Logger.e(TAG, "The listener is null when logout completed.");
            return;
        }

        Gson gson = new Gson();
        JsonElement json = gson.toJsonTree(resultInfo);
        json.getAsJsonObject().addProperty("code", resultInfo.gsdkError.getCode());
        json.getAsJsonObject().addProperty("message", resultInfo.gsdkError.getMessage());
        String result = gson.toJson(json);

        Logger.d(TAG, "onLogoutFinish" + result);
        accountListener.onLogout(result);
    }

    @Override
    public void changeLanguage(String lang) {
        // lang is passed as given. The call uses thisAppIns, so onApplicationCreate must have run
        // first.
        Rocket.getInstance().changeLanguage(this.thisAppIns.getApplicationContext(), lang);
    }

    @Override
    public void getHistoryAccount(AccountHistoryListener listener) {
        Logger.i(TAG, "Get History Account");
        Rocket.getInstance().getHistoryAccount(new IAccountCallback<List<ExtraData>>() {
            @Override
            public void onSuccess(List<ExtraData> extraDataList) {
                // A successful call with an empty list is reported as a failure with the same "no
                // user" JSON as onFailed, so the game sees one shape whenever there is nothing to
                // show.
                if (!extraDataList.isEmpty()) {
                    JSONObject loginRet = new JSONObject();
                    try {
                        Gson gson = new Gson();
                        // The TypeToken keeps the list's element type for Gson. The Gson output is
                        // then parsed back into an org.json array so it can sit inside loginRet.
                        Type type =  new TypeToken<List<ExtraData>>(){}.getType();

                        JSONArray listAccount = new JSONArray(gson.toJson(extraDataList, type));

                        loginRet.put("code", 0);
                        loginRet.put("message", "success");
                        loginRet.put("accountList", listAccount);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A successful result looks like
                    // {"code":0,"message":"success","accountList":[...]}, where each array element
                    // is one account in Gson form.
                    String result = loginRet.toString();
                    listener.onGetHistoryUsers(true, result);
                } else {
                    JSONObject loginRet = new JSONObject();
                    JSONObject errorJson = new JSONObject();
                    try {
                        // The nested error object uses the same keys as the init error JSON built
                        // in initGsdk, so the game can read both the same way.
                        errorJson.put("code", -105999);
                        errorJson.put("message", "no user");
                        errorJson.put("extraErrorCode", 0);
                        errorJson.put("extraErrorMessage", "");
                        errorJson.put("additionalInfo", "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        loginRet.put("code", -105999);
                        loginRet.put("message", "no user");
                        loginRet.put("gsdkError", errorJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String result = loginRet.toString();
                    listener.onGetHistoryUsers(false, result);
                }
            }

            @Override
            public void onFailed(List<ExtraData> extraDataList) {
                // The SDK's failure payload is not used; every failure produces the fixed "no
                // user" JSON.
                JSONObject loginRet = new JSONObject();
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put("code", -105999);
                    errorJson.put("message", "no user");
                    errorJson.put("extraErrorCode", 0);
                    errorJson.put("extraErrorMessage", "");
                    errorJson.put("additionalInfo", "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    loginRet.put("code", -105999);
                    loginRet.put("message", "no user");
                    loginRet.put("gsdkError", errorJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String result = loginRet.toString();
                listener.onGetHistoryUsers(false, result);
            }
        });
    }

    @Override
    public void deleteHistoryAccount(String userID, DeleteAccountListener listener) {
        Logger.i(TAG, "Delete History Account");
        // userID must be a decimal long. Anything else, including null, throws
        // NumberFormatException here, before the SDK is called.
        long userId = Long.parseLong(userID);
        Rocket.getInstance().deleteHistoryAccount(userId, new IAccountCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.i(TAG, "Delete History Account Suc :" + aBoolean);
                // listener is called without a null check, so callers must always pass one.
                listener.onSuccess(aBoolean);
            }

            @Override
            public void onFailed(Boolean aBoolean) {
                Logger.i(TAG, "Delete History Account Fail :" + aBoolean);
                listener.onFailed(aBoolean);
            }
        });
    }

    @Override
    public void releaseGuest(ChannelCommonListener listener) {
        Rocket.getInstance().releaseGuest(
                new ICallback<ReleaseResult>() {
                    @Override
                    public void onSuccess(ReleaseResult releaseResult) {
                        // A null listener is allowed here; the release still runs and its result
                        // is simply not reported.
                        if (listener != null) {
                            String resultContent = new Gson().toJson(releaseResult);
                            listener.onResult(true, resultContent);
                        }
                    }

                    @Override
                    public void onFailed(ReleaseResult releaseResult) {
                        if (listener != null) {
                            String resultContent = new Gson().toJson(releaseResult);
                            listener.onResult(false, resultContent);
                        }
                    }
                }
        );
    }


    @Override
    public String getAppId() {
        // Uses the inherited context field rather than thisAppIns.
        return Rocket.getInstance().getComponent(IRocketApi.class).getAppId(context);
    }

    public String getPayChannelOp() {
        return Rocket.getInstance().getComponent(IRocketApi.class).getPayChannelOp(thisAppIns);
    }

    @Override
    public boolean isBsdkAccount() {
        return Rocket.getInstance().getComponent(IAccountService.class).isBsdkAccount();
    }

    @Override
    public String getLoginRecord() {
        // Synchronous, unlike the login calls. If the SDK returns null, Gson produces the text
        // "null".
        LatestUserInfo latestUserInfo = Rocket.getInstance().getLatestUserInfoSync();
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree(latestUserInfo);
        String result = gson.toJson(jsonElement);

        Logger.d(TAG, "getLoginRecord:" + result);
        return result;
    }

    @Override
    public void cancelPassLogoff(final ChannelCommonListener listener) {
        Logger.i(TAG, "cancelPassLogoff");
        Rocket.getInstance().getComponent(IAccountService.class).passCancelLogoff(
                new IAccountCallback<GSDKError>() {
                    @Override
                    public void onSuccess(GSDKError gsdkError) {
                        // The GSDKError itself is the payload in both outcomes, serialized without
                        // any added top-level fields.
                        String jsonResult = new Gson().toJson(gsdkError);
                        Logger.i(TAG, "cancelPassLogoff onSuccess: " + jsonResult);
                        if (null != listener) {
                            listener.onResult(true, jsonResult);
                        }
                    }

                    @Override
                    public void onFailed(GSDKError gsdkError) {
                        String jsonResult = new Gson().toJson(gsdkError);
                        Logger.i(TAG, "cancelPassLogoff onFailed: " + jsonResult);
                        if (null != listener) {
                            listener.onResult(false, jsonResult);
                        }
                    }
                }
        );
    }


    @Override
    public void registerGGPPListener(GGPPListener listener) {
        Logger.i(TAG, "registerGGPPListener");

        ggppListener = listener;
        // A new listener gets one immediate callback: the buffered result, or an empty success
        // {"code":0, "data":[]} if nothing is buffered. Passing null clears the listener and keeps
        // any buffered result.
        if (ggppListener != null) {
            Logger.i(TAG, "GGPP callback direct: " + ggppResultData);
            ggppListener.onResult(ggppResultData == null ? "{\"code\":0, \"data\":[]}" : ggppResultData);
            // Cleared so that the same result is not delivered again to a listener registered
            // later.
            ggppResultData = null;
        }
    }

    private void registerGSDKGGPP() {
        Rocket.getInstance().getComponent(IPayService.class).registerRewardsOutside(new IQueryRewardsCallback() {
            @Override
            public void onSuccess(List<String> list) {
                Gson gson = new Gson();
                JsonObject jsonObject = new JsonObject();
                // The success JSON is {"data":[...],"code":0}, with the SDK's strings in the order
                // it gave them.
                jsonObject.add("data", gson.toJsonTree(list));
                jsonObject.addProperty("code", 0);
                String result = gson.toJson(jsonObject);

                Logger.i(TAG, "GGPP callback success:" + result);

                // A registered listener gets the result directly; otherwise it is kept for
                // registerGGPPListener. A newer result overwrites an older one that was never
                // delivered.
                if (ggppListener != null) {
                    ggppListener.onResult(result);
                    ggppResultData = null;
                } else {
                    ggppResultData = result;
                }

            }

            @Override
            public void onFailed(GSDKError gsdkError) {
                // Errors use the same delivery or buffering as successes, but the payload is the
                // GSDKError's Gson form with no "data" array.
                String result = new Gson().toJson(gsdkError);
                Logger.i(TAG, "GGPP callback error:" + result);

                if (ggppListener != null) {
                    ggppListener.onResult(result);
                    ggppResultData = null;
                } else {
                    ggppResultData = result;
                }
            }
        });
    }

    /**
     * Sends one init-progress step as a "login_process_new" event whose action is the given
     * number. If the JSON cannot be built, the trace is printed and no event is sent.
     */
    private void trackInitProcess(int event) {
        try {
            JSONObject params = new JSONObject();
            params.put("action", event);
            Rocket.getInstance().getComponent(IRocketApi.class).onEvent("login_process_new", params);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGooglePlayAuthStatus(final SeamlessLoginAccountsListener listener) {
        // The client is created on the calling thread from the current activity; only the
        // isAuthenticated query is posted to the main thread.
        GamesSignInClient gamesSignInClient = PlayGames.getGamesSignInClient(ActivityManager.getActivity());

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
                    Logger.i(TAG, "getGooglePlayAuthStatus callback:" + task.isSuccessful());
                    boolean authenticated;
                    // A failed task counts as not authenticated, so the listener gets false
                    // instead of an error.
                    if (task.isSuccessful() && task.getResult().isAuthenticated()) {
                        authenticated = true;
                    } else {
                        authenticated = false;
                    }
                    if (listener != null) {
                        Logger.i(TAG, "getGooglePlayAuthStatus callback:" + authenticated);
                        listener.onGoogleAuthStatus(authenticated);
                    }
                });
            }
        });
    }

    @Override
    public void callGooglePlaySignIn(final SeamlessLoginAccountsListener listener) {
        Logger.i(TAG, "callGooglePlaySignIn");

        Activity activity = ActivityManager.getActivity();
        GamesSignInClient gamesSignInClient = PlayGames.getGamesSignInClient(activity);

        // The current activity must be non-null at this point; the sign-in request runs on its UI
        // thread.
        activity.runOnUiThread(() -> {
            gamesSignInClient.signIn()
                    .addOnSuccessListener(new OnSuccessListener<AuthenticationResult>() {
                        @Override
                        public void onSuccess(AuthenticationResult authenticationResult) {
                            // A result that arrives but is not authenticated is reported as a
                            // failure with the text "not_authenticated".
                            boolean success = authenticationResult != null && authenticationResult.isAuthenticated();
                            if (listener != null) {
                                listener.onGoogleSignCallback(success,
                                        success ? "success" : "not_authenticated");
                            }
                        }
                    })
                    .addOnFailureListener(activity, exception -> {
                        // Failures that are not ApiException use -1 as the code. An ApiException
                        // with status 4 would produce "signIn failed, code=4, " followed by its
                        // message.
                        int code = exception instanceof ApiException
                                ? ((ApiException) exception).getStatusCode()
                                : -1;
                        String msg = "signIn failed, code=" + code + ", " + exception.getMessage();
                        Logger.e(TAG, msg, exception);
                        if (listener != null) {
                            listener.onGoogleSignCallback(false, msg);
                        }
                    });
        });
    }

    @Override
    public boolean isSeamlessLoginEnabled() {
        // initGsdk also checks this flag to decide whether to initialize the Play Games SDK.
        return Rocket.getInstance().getComponent(ISeamlessLoginService.class).isSeamlessLoginEnabled();
    }

    @Override
    public void getSeamlessLoginAccounts(final SeamlessLoginAccountsListener listener) {
        // The service is looked up on the calling thread, while the query itself runs on the main
        // thread with the activity that is current then.
        ISeamlessLoginService seamlessLoginService = Rocket.getInstance().getComponent(ISeamlessLoginService.class);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                seamlessLoginService.getSeamlessLoginAccounts(ActivityManager.getActivity(), new IAccountCallback<SeamlessLoginResult>() {
                    @Override
                    public void onSuccess(SeamlessLoginResult result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        // Like the other seamless results, code and message are copied from
                        // gsdkError to the top level of the serialized result.
                        json.getAsJsonObject().addProperty("code", result.gsdkError.getCode());
                        json.getAsJsonObject().addProperty("message", result.gsdkError.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        if (listener != null) {
                            Logger.i(TAG, "getSeamlessLoginAccounts callback success:" + resultJsonStr);
                            listener.onGetSeamlessLoginAccounts(true, resultJsonStr);
                        }
                    }

                    @Override
                    public void onFailed(SeamlessLoginResult result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        json.getAsJsonObject().addProperty("code", result.gsdkError.getCode());
                        json.getAsJsonObject().addProperty("message", result.gsdkError.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        if (listener != null) {
                            Logger.i(TAG, "getSeamlessLoginAccounts callback failed:" + resultJsonStr);
                            listener.onGetSeamlessLoginAccounts(false, resultJsonStr);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void seamlessLogin(String loginParams, final SeamlessLoginAccountsListener listener) {
        SeamlessLoginInfo gsdkLoginInfo = new SeamlessLoginInfo();

        // Missing keys fall back to 0 or "". For example, {"user_id":123,"token":"t"} sets userId
        // 123 and token "t" and leaves nickname, avatarUrl and userType at those defaults. A null
        // or invalid loginParams leaves the info as constructed, and the SDK is still called.
        if (null != loginParams) {
            try {
                JSONObject jsonObject = new JSONObject(loginParams);
                gsdkLoginInfo.userId = jsonObject.optLong("user_id", 0);
                gsdkLoginInfo.nickname = jsonObject.optString("nickname", "");
                gsdkLoginInfo.avatarUrl = jsonObject.optString("avatar_url", "");
                gsdkLoginInfo.token = jsonObject.optString("token", "");
                gsdkLoginInfo.userType = jsonObject.optInt("user_type", 0);
            } catch (JSONException e) {
                Logger.e(TAG, "seamlessLogin: parse json params string error: " + e.toString());
                e.printStackTrace();
            }
        }

        ISeamlessLoginService seamlessLoginService = Rocket.getInstance().getComponent(ISeamlessLoginService.class);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Results go only to the given listener; unlike the login methods, they do not
                // reach accountListener and do not set accessToken.
                seamlessLoginService.seamlessLogin(gsdkLoginInfo, new IAccountCallback<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        json.getAsJsonObject().addProperty("code", result.gsdkError.getCode());
                        json.getAsJsonObject().addProperty("message", result.gsdkError.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        Logger.d(TAG, "onSeamlessLogin success " + resultJsonStr);
                        if (listener != null) {
                            listener.onSeamlessLogin(true, resultJsonStr);
                        }
                    }

                    @Override
                    public void onFailed(UserInfoResult result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        json.getAsJsonObject().addProperty("code", result.gsdkError.getCode());
                        json.getAsJsonObject().addProperty("message", result.gsdkError.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        Logger.d(TAG, "onSeamlessLogin failed " + resultJsonStr);
                        if (listener != null) {
                            listener.onSeamlessLogin(false, resultJsonStr);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void linkSeamlessAccount() {
        ISeamlessLoginService seamlessLoginService = Rocket.getInstance().getComponent(ISeamlessLoginService.class);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The outcome is only written to the log, because this method takes no listener to
                // report to.
                seamlessLoginService.linkSeamlessAccount(ActivityManager.getActivity(), new IAccountCallback<GSDKError>() {
                    @Override
                    public void onSuccess(GSDKError result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        json.getAsJsonObject().addProperty("code", result.getCode());
                        json.getAsJsonObject().addProperty("message", result.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        Logger.d(TAG, "onLinkSeamlessAccount success " + resultJsonStr);
                    }

                    @Override
                    public void onFailed(GSDKError result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        json.getAsJsonObject().addProperty("code", result.getCode());
                        json.getAsJsonObject().addProperty("message", result.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        Logger.d(TAG, "onLinkSeamlessAccount failed " + resultJsonStr);
                    }
                });
            }
        });
    }

    @Override
    public void unlinkSeamlessAccount(long unlinkUserId) {
        SeamlessUnlinkInfo seamlessUnlinkInfo = new SeamlessUnlinkInfo();
        seamlessUnlinkInfo.userId = unlinkUserId;
        // Every unlink made through this method uses scene 1; only the user id comes from the
        // caller.
        seamlessUnlinkInfo.scene = 1;
        ISeamlessLoginService seamlessLoginService = Rocket.getInstance().getComponent(ISeamlessLoginService.class);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // As with linking, the result JSON is only logged and is not passed back to the
                // game.
                seamlessLoginService.unlinkSeamlessAccount(ActivityManager.getActivity(), seamlessUnlinkInfo, new IAccountCallback<GSDKError>() {
                    @Override
                    public void onSuccess(GSDKError result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        json.getAsJsonObject().addProperty("code", result.getCode());
                        json.getAsJsonObject().addProperty("message", result.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        Logger.d(TAG, "onUnlinkSeamlessAccount success " + resultJsonStr);
                    }

                    @Override
                    public void onFailed(GSDKError result) {
                        Gson gson = new Gson();
                        JsonElement json = gson.toJsonTree(result);
                        json.getAsJsonObject().addProperty("code", result.getCode());
                        json.getAsJsonObject().addProperty("message", result.getMessage());
                        String resultJsonStr = gson.toJson(json);

                        Logger.d(TAG, "onUnlinkSeamlessAccount failed " + resultJsonStr);
                    }
                });
            }
        });
    }

    /**
     * Field layout of the JSON built by getOasisUserInfoResult. The defaults -1, 0 and "" appear
     * when the SDK result or its error is null.
     */
    class OasisUserInfoResult {
        public UserInfo data;
        public GSDKError gsdkError;
        public int operationType = -1;
        public int code = 0;
        public String message = "";
    }
}

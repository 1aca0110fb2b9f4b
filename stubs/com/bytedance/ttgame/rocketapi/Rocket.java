// Stand-in for the publisher's game SDK entry point (com.bytedance.ttgame Rocket): local accounts, unpaid
// billing, device facts from Android, and the settings it is given; no server.
package com.bytedance.ttgame.rocketapi;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.main.internal.HeadsetPluggedResult;
import com.bytedance.ttgame.main.internal.log.IGLogUploadCallback;
import com.bytedance.ttgame.rocketapi.account.AccountServiceStandIn;
import com.bytedance.ttgame.rocketapi.account.AgeGateResult;
import com.bytedance.ttgame.rocketapi.account.ExtraData;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.IAgeGateCallback;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.ReleaseResult;
import com.bytedance.ttgame.rocketapi.account.UserInfo;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.pay.RocketProductInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Rocket implements IRocketApi {
    private static final String TAG = "RocketStandIn";
    private static final Rocket INSTANCE = new Rocket();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();
    private Application app;
    private JSONObject appConfig = new JSONObject();
    private String deviceId;
    private String installId;
    private String language;
    private final List<String[]> events = new ArrayList<>();
    // billing: goods catalogue, purchases a test marked paid, extra-pay callbacks, minor limits
    private final Map<String, RocketGoods.Goods> goods = new LinkedHashMap<>();
    private final List<String> paidProducts = new ArrayList<>();
    private final List<IPayCallback<RocketPayResult>> extraPayCallbacks = new ArrayList<>();
    private final Map<String, String> minorLimits = new HashMap<>();
    private int orderSeq;
    // age gate, debug switches, log uploads and device-state receivers
    private boolean ageGateAllowed = true;
    private boolean debug;
    private boolean boe;
    private String boeConfig;
    private boolean sandbox;
    private String patchVersion;
    private int uploadLogSeq;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    public static Rocket getInstance() {
        return INSTANCE;
    }

    /** IRocketApi answers this object; any other service is the class {api package}.{name without I}StandIn. */
    @SuppressWarnings("unchecked")
    public <T> T getComponent(Class<T> api) {
        if (api == IRocketApi.class) {
            return (T) this;
        }
        return (T) components.computeIfAbsent(api, k -> {
            String name = k.getName().substring(0, k.getName().lastIndexOf('.') + 1)
                    + k.getSimpleName().substring(1) + "StandIn";
            try {
                return Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no stand-in " + name, e);
            }
        });
    }

    private AccountServiceStandIn account() {
        return (AccountServiceStandIn) getComponent(IAccountService.class);
    }

    public Application getApplication() {
        return app;
    }

    /** True when Android reports a connected network; init and Play Games need one. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- init and app facts (assets/config.json "app": app_id, channel, channel_op) ----

    public void init(Application application, InitCallback callback) {
        if (application == null) {
            callback.onFailed(new GSDKError(-1000, "application is null"));
            return;
        }
        if (!isNetworkAvailable(application)) {
            callback.onFailed(new GSDKError(-1001, "network unavailable"));
            return;
        }
        synchronized (this) {
            app = application;
            try (InputStream in = application.getAssets().open("config.json")) {
                appConfig = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("app");
            } catch (Exception e) {
                Log.w(TAG, "no assets/config.json: " + e);
            }
            if (appConfig == null) {
                appConfig = new JSONObject();
            }
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                installId = UUID.randomUUID().toString();
            }
        }
        callback.onSuccess(new InitResult());
    }

    @Override
    public String getChannel(Context context) {
        return appConfig.optString("channel");
    }

    @Override
    public String getChannelOp(Context context) {
        return appConfig.optString("channel_op");
    }

    @Override
    public String getAppId(Context context) {
        return appConfig.optString("app_id");
    }

    /** Any other entry of the "app" object, "" when absent. */
    public String getAppConfig(String key) {
        return appConfig.optString(key);
    }

    @Override
    public String getPayChannelOp(Context context) {
        return appConfig.optString("channel_op");
    }

    @Override
    public String getGSDKVersion() {
        // Always gives this fixed text, whereas the real SDK reports the version of the SDK build
        // it belongs to.
        return "stand-in-1.0";
    }

    @Override
    public synchronized void onEvent(String event, JSONObject params) {
        events.add(new String[]{event, String.valueOf(params)});
        Log.i(TAG, "event " + event + " " + params);
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        onEvent("monitor:" + serviceName, category);
    }

    @Override
    public void onLaunchEvent(Activity activity) {
        onEvent("launch", new JSONObject());
    }

    @Override
    public int isAnomalous(Activity activity) {
        return isEmulatorDevice() ? 1 : 0;
    }

    /** Events received so far as {name, params JSON}. */
    public synchronized List<String[]> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized String getDeviceID(Context context) {
        return deviceId == null ? "" : deviceId;
    }

    public synchronized String getInstallID(Context context) {
        return installId == null ? "" : installId;
    }

    public void fetchDeviceInfo(long timeout, GSDKDeviceInfoUpdateCallback callback) {
        String id = getDeviceID(null);
        if (id.isEmpty()) {
            callback.onFail(-1000, "not initialized");
        } else {
            callback.onSuccess(id, "");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no account UI flow is started here, so there is nothing to finish
    }

    public synchronized void changeLanguage(Context context, String lang) {
        language = lang;
    }

    public synchronized String getLanguage() {
        return language;
    }

    // ---- account ----

    public boolean isLogin() {
        return account().currentUser() != null;
    }

    public String getSdkOpenId(Context context) {
        UserInfo user = account().currentUser();
        return user == null ? "" : String.valueOf(user.userId);
    }

    public void guestLogin(Activity activity, IAccountCallback<UserInfoResult> callback) {
        callback.onSuccess(account().signIn(AccountServiceStandIn.GUEST, 0));
    }

    public void authLogin(Activity activity, int loginType, IAccountCallback<UserInfoResult> callback) {
        callback.onSuccess(account().signIn(loginType, 0));
    }

    public void logout(Activity activity, IAccountCallback<UserInfoResult> callback) {
        answer(account().signOut(), callback);
    }

    public void bindUser(Activity activity, IAccountCallback<UserInfoResult> callback) {
        UserInfo user = account().currentUser();
        answer(account().bind(user == null ? 0 : user.userType), callback);
    }

    public void authBindNoUI(Activity activity, int bindType, IAccountCallback<UserInfoResult> callback) {
        answer(account().bind(bindType), callback);
    }

    private static void answer(UserInfoResult result, IAccountCallback<UserInfoResult> callback) {
        if (result.gsdkError.getCode() == 0) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(result);
        }
    }

    public void getHistoryAccount(IAccountCallback<List<ExtraData>> callback) {
        callback.onSuccess(account().history());
    }

    public void deleteHistoryAccount(long userId, IAccountCallback<Boolean> callback) {
        if (account().deleteHistory(userId)) {
            callback.onSuccess(true);
        } else {
            callback.onFailed(false);
        }
    }

    public void releaseGuest(ICallback<ReleaseResult> callback) {
        ReleaseResult result = account().releaseGuest();
        if (result.gsdkError.getCode() == 0) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(result);
        }
    }

    public LatestUserInfo getLatestUserInfoSync() {
        ExtraData last = account().latest();
        if (last == null) {
            return null;
        }
        LatestUserInfo info = new LatestUserInfo();
        info.userId = last.userId;
        info.userType = last.userType;
        info.isGuest = last.isGuest;
        info.loginTime = last.loginTime;
        return info;
    }

    // ---- billing: nothing is paid unless a test calls markPaid ----

    /** Test-side call: the next pay (or compensate) for this product finds it paid. */
    public synchronized void markPaid(String productId) {
        paidProducts.add(productId);
    }

    /** Adds a goods entry that queryGoods and queryProducts answer from. */
    public synchronized void addGoods(String productId, String priceDesc, String currencyType) {
        RocketGoods.Goods g = new RocketGoods.Goods();
        g.productId = productId;
        g.priceDesc = priceDesc;
        g.currencyType = currencyType;
        goods.put(productId, g);
    }

    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        if (payInfo == null || payInfo.productId == null) {
            callback.onFailed(new RocketPayResult(new GSDKError(-2001, "params error"), null, null, "FAILED"));
            return;
        }
        boolean paid;
        String orderId;
        synchronized (this) {
            paid = paidProducts.remove(payInfo.productId);
            orderId = "order-" + (++orderSeq);
        }
        if (paid) {
            callback.onSuccess(new RocketPayResult(new GSDKError(0, "success"), payInfo.productId, orderId, "PAID"));
        } else {
            callback.onFailed(new RocketPayResult(new GSDKError(-2002, "unpaid"), payInfo.productId, orderId, "UNPAID"));
        }
    }

    public void queryGoods(Context context, QueryGoodsParams params, IPayCallback<RocketGoods> callback) {
        RocketGoods.Data data = new RocketGoods.Data();
        synchronized (this) {
            data.goods = new ArrayList<>();
            for (RocketGoods.Goods g : goods.values()) {
                RocketGoods.Goods copy = new RocketGoods.Goods();
                copy.productId = g.productId;
                copy.priceDesc = g.priceDesc;
                copy.currencyType = g.currencyType;
                data.goods.add(copy);
            }
        }
        callback.onSuccess(new RocketGoods(new GSDKError(0, "success"), data));
    }

    public void queryProducts(List<String> productIds, IQueryProductsCallback callback) {
        List<RocketProductInfo> list = new ArrayList<>();
        synchronized (this) {
            for (String id : productIds) {
                RocketGoods.Goods g = goods.get(id);
                if (g == null) {
                    continue;
                }
                RocketProductInfo info = new RocketProductInfo();
                info.productId = g.productId;
                info.price = g.priceDesc;
                info.currency = g.currencyType;
                list.add(info);
            }
        }
        if (list.isEmpty()) {
            callback.onFailed(new GSDKError(-2003, "no such product"));
        } else {
            callback.onSuccess(list);
        }
    }

    public synchronized void registerExtraPayCallback(IPayCallback<RocketPayResult> callback) {
        extraPayCallbacks.add(callback);
    }

    /** Delivers purchases marked paid and not yet delivered to the extra-pay callbacks; else reports unpaid. */
    public void compensate(String channelId, String uid, String extraData) {
        List<String> paid;
        List<IPayCallback<RocketPayResult>> callbacks;
        synchronized (this) {
            paid = new ArrayList<>(paidProducts);
            paidProducts.clear();
            callbacks = new ArrayList<>(extraPayCallbacks);
        }
        for (IPayCallback<RocketPayResult> cb : callbacks) {
            if (paid.isEmpty()) {
                cb.onFailed(new RocketPayResult(new GSDKError(-2002, "unpaid"), null, null, "UNPAID"));
            }
            for (String productId : paid) {
                cb.onSuccess(new RocketPayResult(new GSDKError(0, "success"), productId, "compensate-" + uid, "PAID"));
            }
        }
    }

    public void setV2MinorLimit(String accessToken, String openId, IMinorsCallback callback) {
        if (accessToken == null || accessToken.isEmpty() || openId == null || openId.isEmpty()) {
            callback.onFailed(new GSDKError(-2004, "params error"));
            return;
        }
        String record = "{\"open_id\":" + JSONObject.quote(openId) + ",\"time\":" + System.currentTimeMillis() + "}";
        synchronized (this) {
            minorLimits.put(openId, record);
        }
        callback.onSuccess(record);
    }

    public void getV2MinorLimit(String openId, IMinorsCallback callback) {
        String record;
        synchronized (this) {
            record = minorLimits.get(openId);
        }
        if (record == null) {
            callback.onFailed(new GSDKError(-2005, "no minor limit set"));
        } else {
            callback.onSuccess(record);
        }
    }

    // ---- age gate, analytics, crash, debug switches ----

    public synchronized boolean queryAgeGateStatus() {
        return ageGateAllowed;
    }

    public synchronized void modifyAgeGateStatus(boolean allowed) {
        ageGateAllowed = allowed;
    }

    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback) {
        Application application = app;
        if (application == null || !isNetworkAvailable(application)) {
            callback.onFailed(new AgeGateResult(false, new GSDKError(-1001, "network unavailable")));
            return;
        }
        callback.onSuccess(new AgeGateResult(queryAgeGateStatus(), new GSDKError(0, "success")));
    }

    public void ageGate(Activity activity, IAgeGateCallback callback) {
        callback.onResult(queryAgeGateStatus());
    }

    private static boolean isEmulatorDevice() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("robolectric")
                || String.valueOf(Build.HARDWARE).contains("goldfish") || String.valueOf(Build.HARDWARE).contains("ranchu");
    }

    public void isEmulator(IEmulatorCallback<Boolean> callback) {
        boolean emulator = isEmulatorDevice();
        callback.onSuccess(emulator, emulator ? Build.FINGERPRINT : "");
    }

    /** There is no log server: an upload of an empty or reversed time range fails, any other gets an id. */
    public void uploadLog(long beginLogTime, long endLogTime, String fileId, IGLogUploadCallback callback) {
        if (endLogTime <= beginLogTime) {
            callback.onCallback(false, 0);
            return;
        }
        int id;
        synchronized (this) {
            id = ++uploadLogSeq;
        }
        callback.onCallback(true, id);
    }

    public synchronized void setPatchVersion(Context context, String version) {
        patchVersion = version;
    }

    public synchronized void setDebug(Context context, boolean enable) {
        debug = enable;
    }

    public synchronized boolean isDebugEnable() {
        return debug;
    }

    public synchronized void setBOEEnable(Context context, boolean enable, String config) {
        boe = enable;
        boeConfig = config;
    }

    public synchronized boolean isBOEEnable(Context context) {
        return boe;
    }

    public synchronized void setSandboxEnable(Context context, boolean enable) {
        sandbox = enable;
    }

    public synchronized boolean isSandboxEnable(Context context) {
        return sandbox;
    }

    // ---- device state from Android ----

    public void isHeadsetPlugged(Context context, IAccountCallback<HeadsetPluggedResult> callback) {
        if (context == null) {
            callback.onFailed(new HeadsetPluggedResult(false));
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        callback.onSuccess(new HeadsetPluggedResult(am != null && am.isWiredHeadsetOn()));
    }

    private static Intent batteryStatus(Context context) {
        return context == null ? null
                : context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public boolean isCharging(Context context) {
        Intent battery = batteryStatus(context);
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public double getBatteryLevel(Context context) {
        Intent battery = batteryStatus(context);
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : (double) level / scale;
    }

    public float getScreenBrightness(Context context) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        return ((Activity) context).getWindow().getAttributes().screenBrightness;
    }

    public void setScreenBrightness(Context context, float brightness) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void headsetRegisterReceiver(Context context, final StateChangedCallback callback) {
        register(context, "headset", new IntentFilter(Intent.ACTION_HEADSET_PLUG), new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.stateChanged(intent.getIntExtra("state", 0) == 1);
            }
        });
    }

    public void batteryRegisterReceiver(Context context, final StateChangedCallback callback) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        register(context, "battery", filter, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.stateChanged(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()));
            }
        });
    }

    public void headsetUnregisterReceiver(Context context) {
        unregister(context, "headset");
    }

    public void batteryUnregisterReceiver(Context context) {
        unregister(context, "battery");
    }

    private void register(Context context, String key, IntentFilter filter, BroadcastReceiver receiver) {
        if (context == null) {
            return;
        }
        unregister(context, key);
        context.getApplicationContext().registerReceiver(receiver, filter);
        synchronized (this) {
            receivers.put(key, receiver);
        }
    }

    private void unregister(Context context, String key) {
        BroadcastReceiver old;
        synchronized (this) {
            old = receivers.remove(key);
        }
        if (old != null && context != null) {
            context.getApplicationContext().unregisterReceiver(old);
        }
    }
}

// Stand-in for the publisher SDK's account service: local accounts only (generated id, the login type asked
// for), kept in memory with their history; no server, no panel.
package com.bytedance.ttgame.rocketapi.account;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.Rocket;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class AccountServiceStandIn implements IAccountService {
    public static final int GUEST = 1;
    public static final int NOT_LOGGED_IN = -1001;

    private final Random random = new Random();
    private final List<ExtraData> history = new ArrayList<>();
    private final List<IAccountCallback<JSONObject>> generalCallbacks = new ArrayList<>();
    private UserInfo user;

    public synchronized UserInfo currentUser() {
        return user;
    }

    /** Signs in a new account of the given type, or again into a history account (userId > 0). */
    public synchronized UserInfoResult signIn(int userType, long userId) {
        UserInfo info = new UserInfo();
        info.userId = userId > 0 ? userId : 1 + (random.nextLong() & 0xFFFFFFFFFFFL);
        info.userType = userType;
        info.isGuest = userType == GUEST;
        info.token = UUID.randomUUID().toString();
        info.loginTime = System.currentTimeMillis();
        user = info;
        // the history lists accounts by their last sign-in, latest last
        deleteHistory(info.userId);
        ExtraData entry = new ExtraData();
        history.add(entry);
        entry.userId = info.userId;
        entry.userType = info.userType;
        entry.isGuest = info.isGuest;
        entry.loginTime = info.loginTime;
        JSONObject general = new JSONObject();
        try {
            general.put("user_id", info.userId).put("user_type", info.userType);
        } catch (JSONException ignored) {
        }
        for (IAccountCallback<JSONObject> cb : generalCallbacks) {
            cb.onSuccess(general);
        }
        return ok(info, 0);
    }

    public synchronized UserInfoResult signOut() {
        UserInfo old = user;
        user = null;
        return old == null ? notLoggedIn() : ok(old, 0);
    }

    /** Marks the signed-in account as bound to a platform account of the given type. */
    public synchronized UserInfoResult bind(int userType) {
        if (user == null) {
            return notLoggedIn();
        }
        user.isGuest = false;
        user.userType = userType;
        for (ExtraData e : history) {
            if (e.userId == user.userId) {
                e.isGuest = false;
                e.userType = userType;
            }
        }
        return ok(user, 0);
    }

    public synchronized ExtraData latest() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    public synchronized List<ExtraData> history() {
        return new ArrayList<>(history);
    }

    public synchronized boolean deleteHistory(long userId) {
        return history.removeIf(e -> e.userId == userId);
    }

    /** Releases (deletes) a signed-in guest account; a bound account is not a guest. */
    public synchronized ReleaseResult releaseGuest() {
        if (user == null) {
            return new ReleaseResult(new GSDKError(NOT_LOGGED_IN, "not logged in"), 0);
        }
        if (!user.isGuest) {
            return new ReleaseResult(new GSDKError(-1002, "not a guest account"), user.userId);
        }
        long id = user.userId;
        deleteHistory(id);
        user = null;
        return new ReleaseResult(new GSDKError(0, "success"), id);
    }

    public static UserInfoResult ok(UserInfo info, int operationType) {
        return new UserInfoResult(new GSDKError(0, "success"), info, operationType);
    }

    public static UserInfoResult notLoggedIn() {
        return new UserInfoResult(new GSDKError(NOT_LOGGED_IN, "not logged in"), null, 0);
    }

    @Override
    public void login(Activity activity, IAccountCallback<UserInfoResult> callback, IPanelCallback panelCallback) {
        // The panel signs in again into the last account of this device, else as a new guest.
        ExtraData last = latest();
        callback.onSuccess(last == null ? signIn(GUEST, 0) : signIn(last.userType, last.userId));
    }

    @Override
    public boolean isBsdkAccount() {
        return false;
    }

    @Override
    public boolean isBsdkPay() {
        return false;
    }

    @Override
    public void passCancelLogoff(IAccountCallback<GSDKError> callback) {
        if (currentUser() == null) {
            callback.onFailed(new GSDKError(NOT_LOGGED_IN, "not logged in"));
        } else {
            callback.onSuccess(new GSDKError(0, "success"));
        }
    }

    @Override
    public synchronized void registerGeneralCallback(IAccountCallback<JSONObject> callback) {
        generalCallbacks.add(callback);
    }

    @Override
    public void getLatestUserInfoForCloudGame(String targetDeviceId, IAccountCallback<LatestUserInfoForCloudGame> callback) {
        LatestUserInfoForCloudGame info = new LatestUserInfoForCloudGame();
        info.deviceId = targetDeviceId;
        UserInfo current = currentUser();
        if (current == null || targetDeviceId == null || !targetDeviceId.equals(Rocket.getInstance().getDeviceID(null))) {
            callback.onFailed(info);
            return;
        }
        info.userId = current.userId;
        info.token = current.token;
        info.userType = current.userType;
        callback.onSuccess(info);
    }

    @Override
    public void authLoginUsingQRCode(Activity activity, IQRCodeLoginCallback callback) {
        // There is no camera scan here: the code read is the link the system camera opened the activity with.
        if (currentUser() == null) {
            callback.authorizeFailed(new GSDKError(NOT_LOGGED_IN, "not logged in"));
        } else if (activity == null || activity.getIntent() == null || activity.getIntent().getData() == null) {
            callback.authorizeFailed(new GSDKError(-1003, "no QR code scanned"));
        } else {
            callback.authorizeSuccess(1);
        }
    }
}

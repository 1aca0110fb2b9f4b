// Stand-in for the publisher SDK's seamless-login service: accounts linked here can sign in again by token.
package com.bytedance.ttgame.rocketapi.seamless;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.AccountServiceStandIn;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.UserInfo;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginResult;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo;

import java.util.ArrayList;
import java.util.List;

public class SeamlessLoginServiceStandIn implements ISeamlessLoginService {
    private final List<SeamlessLoginInfo> linked = new ArrayList<>();

    private static AccountServiceStandIn account() {
        return (AccountServiceStandIn) Rocket.getInstance().getComponent(IAccountService.class);
    }

    @Override
    public boolean isSeamlessLoginEnabled() {
        return false;
    }

    @Override
    public void getSeamlessLoginAccounts(Activity activity, IAccountCallback<SeamlessLoginResult> callback) {
        SeamlessLoginResult result = new SeamlessLoginResult();
        result.gsdkError = new GSDKError(0, "success");
        synchronized (this) {
            result.seamlessInfos = new ArrayList<>(linked);
        }
        callback.onSuccess(result);
    }

    @Override
    public void seamlessLogin(SeamlessLoginInfo loginInfo, IAccountCallback<UserInfoResult> callback) {
        SeamlessLoginInfo match = null;
        synchronized (this) {
            for (SeamlessLoginInfo info : linked) {
                if (info.userId == loginInfo.userId && info.token != null && info.token.equals(loginInfo.token)) {
                    match = info;
                }
            }
        }
        if (match == null) {
            callback.onFailed(new UserInfoResult(new GSDKError(-1101, "no linked seamless account"), null, 0));
        } else {
            callback.onSuccess(account().signIn(match.userType, match.userId));
        }
    }

    @Override
    public void linkSeamlessAccount(Activity activity, IAccountCallback<GSDKError> callback) {
        UserInfo user = account().currentUser();
        if (user == null) {
            callback.onFailed(new GSDKError(AccountServiceStandIn.NOT_LOGGED_IN, "not logged in"));
            return;
        }
        SeamlessLoginInfo info = new SeamlessLoginInfo();
        info.userId = user.userId;
        info.token = user.token;
        info.userType = user.userType;
        info.nickname = "";
        info.avatarUrl = "";
        synchronized (this) {
            linked.removeIf(i -> i.userId == user.userId);
            linked.add(info);
        }
        callback.onSuccess(new GSDKError(0, "success"));
    }

    @Override
    public void unlinkSeamlessAccount(Activity activity, SeamlessUnlinkInfo unlinkInfo, IAccountCallback<GSDKError> callback) {
        boolean removed;
        synchronized (this) {
            removed = linked.removeIf(i -> i.userId == unlinkInfo.userId);
        }
        if (removed) {
            callback.onSuccess(new GSDKError(0, "success"));
        } else {
            callback.onFailed(new GSDKError(-1101, "no linked seamless account"));
        }
    }
}

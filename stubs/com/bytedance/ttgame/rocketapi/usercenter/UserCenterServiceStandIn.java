// Stand-in for the publisher SDK's user centre: no panel; it answers with the signed-in local account.
package com.bytedance.ttgame.rocketapi.usercenter;

import android.app.Activity;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.AccountServiceStandIn;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.UserInfo;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;

public class UserCenterServiceStandIn implements IUserCenterService {
    @Override
    public void showUserCenter(Activity activity, IAccountCallback<UserInfoResult> callback) {
        // Opens no user-centre panel, unlike the SDK; it answers at once with the local account.
        UserInfo user = ((AccountServiceStandIn) Rocket.getInstance().getComponent(IAccountService.class)).currentUser();
        if (user == null) {
            callback.onFailed(AccountServiceStandIn.notLoggedIn());
        } else {
            callback.onSuccess(AccountServiceStandIn.ok(user, 0));
        }
    }
}

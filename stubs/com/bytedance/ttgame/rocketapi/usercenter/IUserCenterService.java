// Stand-in for the publisher SDK's user-centre service interface.
package com.bytedance.ttgame.rocketapi.usercenter;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;

public interface IUserCenterService extends IModuleApi {
    void showUserCenter(Activity activity, IAccountCallback<UserInfoResult> callback);
}

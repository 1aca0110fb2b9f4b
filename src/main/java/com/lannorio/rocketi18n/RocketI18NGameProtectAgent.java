/*
 * Passes the game-protect calls to Rocket's `ISecureService`, which is looked up again on each
 * call, with the arguments unchanged and in the same order.
 */
package com.lannorio.rocketi18n;

import com.bytedance.ttgame.module.gameprotect.api.ISecureService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.lannorio.Logger.Logger;
import com.lannorio.gameprotect.GameProtectAgent;

public class RocketI18NGameProtectAgent extends GameProtectAgent {
    /**
     * Log tag only; it is not read anywhere else in the shown methods.
     */
    private static String TAG = "RocketCNGameProtectAgent";

    @Override
    public void setUserInfoForSecure(int loginType, String openid,
            String roleid) {
        // The log labels do not follow the parameter names: `openid` is printed after "roleid:"
        // and `roleid` after "serverId:".
        Logger.d(TAG, "setUserInfoForSecure userType:" + loginType + " roleid:" + openid + " serverId:" + roleid);
        Rocket.getInstance().getComponent(ISecureService.class).setUserInfo(
                loginType, openid, roleid );
    }

    @Override
    public void setPriority(int priority) {
        Logger.i(TAG, "setPriority");
        Rocket.getInstance().getComponent(ISecureService.class).setPriority(priority);
        
    }
}

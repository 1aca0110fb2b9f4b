// Stand-in for the publisher SDK's game-protection service: there is no anti-cheat engine here; it keeps the user and priority it is given.
package com.bytedance.ttgame.module.gameprotect.api;

public class SecureServiceStandIn implements ISecureService {
    public int loginType;
    public String openId;
    public String roleId;
    public int priority;

    @Override
    public void setUserInfo(int loginType, String openId, String roleId) {
        this.loginType = loginType;
        this.openId = openId;
        this.roleId = roleId;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }
}

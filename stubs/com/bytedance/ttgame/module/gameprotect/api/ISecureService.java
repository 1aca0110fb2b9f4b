// Stand-in for the publisher SDK's game-protection (anti-cheat) service.
package com.bytedance.ttgame.module.gameprotect.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface ISecureService extends IModuleApi {
    void setUserInfo(int loginType, String openId, String roleId);

    void setPriority(int priority);
}

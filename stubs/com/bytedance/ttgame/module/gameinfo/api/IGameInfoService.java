// Stand-in for the publisher SDK's game-info service (the player's roles and the game's servers).
package com.bytedance.ttgame.module.gameinfo.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IGameInfoService extends IModuleApi {
    void getRoleList(GetGameInfoCallback<RoleList> callback);

    void getServerList(String userId, GetGameInfoCallback<ServerList> callback);

    void getServerAndRoleList(String userId, GetGameInfoCallback<ServerRoleList> callback);

    interface GetGameInfoCallback<T> {
        void onSuccess(T info);

        void onFail(GSDKError error);
    }
}

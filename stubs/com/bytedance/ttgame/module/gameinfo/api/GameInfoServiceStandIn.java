// Stand-in for the publisher SDK's game-info service: answers from the roles the game reported through its role events.
package com.bytedance.ttgame.module.gameinfo.api;

import com.bytedance.ttgame.base.GSDKError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameInfoServiceStandIn implements IGameInfoService {
    private static final Map<String, RoleList.Role> roles = new LinkedHashMap<>();

    public static synchronized void reportRole(String serverId, String serverName, String roleId,
                                               String roleName, String roleLevel) {
        long id;
        try {
            id = Long.parseLong(serverId);
        } catch (NumberFormatException e) {
            return;
        }
        if (roleId == null || roleId.isEmpty()) {
            return;
        }
        RoleList.Role role = new RoleList.Role();
        role.role_id = roleId;
        role.role_name = roleName;
        role.role_level = roleLevel;
        role.server_id = id;
        role.server_name = serverName;
        roles.put(roleId, role);
    }

    private static synchronized List<RoleList.Role> roles() {
        return new ArrayList<>(roles.values());
    }

    private static List<ServerList.Zone> zones() {
        Map<Long, ServerList.Server> servers = new LinkedHashMap<>();
        for (RoleList.Role role : roles()) {
            servers.put(role.server_id, new ServerList.Server(role.server_id, role.server_name));
        }
        if (servers.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new ServerList.Zone(new ArrayList<>(servers.values())));
    }

    @Override
    public void getRoleList(GetGameInfoCallback<RoleList> callback) {
        callback.onSuccess(new RoleList(roles()));
    }

    @Override
    public void getServerList(String userId, GetGameInfoCallback<ServerList> callback) {
        if (userId == null || userId.isEmpty()) {
            callback.onFail(new GSDKError(-1, "userId is empty"));
            return;
        }
        callback.onSuccess(new ServerList(zones()));
    }

    @Override
    public void getServerAndRoleList(String userId, GetGameInfoCallback<ServerRoleList> callback) {
        if (userId == null || userId.isEmpty()) {
            callback.onFail(new GSDKError(-1, "userId is empty"));
            return;
        }
        callback.onSuccess(new ServerRoleList(zones(), roles()));
    }
}

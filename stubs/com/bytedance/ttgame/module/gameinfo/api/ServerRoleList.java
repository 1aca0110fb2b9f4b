// Stand-in for the publisher SDK's servers together with the player's roles; Gson sends its fields to the game.
package com.bytedance.ttgame.module.gameinfo.api;

import java.util.List;

public class ServerRoleList {
    public List<ServerList.Zone> zone_list;
    public List<RoleList.Role> role_list;

    public ServerRoleList(List<ServerList.Zone> zoneList, List<RoleList.Role> roleList) {
        this.zone_list = zoneList;
        this.role_list = roleList;
    }
}

// Stand-in for the publisher SDK's role list; Gson sends its fields to the game.
package com.bytedance.ttgame.module.gameinfo.api;

import java.util.List;

public class RoleList {
    public List<Role> role_list;

    public RoleList(List<Role> roleList) {
        this.role_list = roleList;
    }

    public List<Role> getRoleList() {
        return role_list;
    }

    public static class Role {
        public String role_id;
        public String role_name;
        public String role_level;
        public long server_id;
        public String server_name;
    }
}

// Stand-in for the publisher SDK's server list, grouped in zones; Gson sends its fields to the game.
package com.bytedance.ttgame.module.gameinfo.api;

import java.util.List;

public class ServerList {
    public List<Zone> zone_list;

    public ServerList(List<Zone> zoneList) {
        this.zone_list = zoneList;
    }

    public List<Zone> getZoneList() {
        return zone_list;
    }

    public static class Zone {
        public List<Server> server_list;

        public Zone(List<Server> serverList) {
            this.server_list = serverList;
        }
    }

    public static class Server {
        public long server_id;
        public String server_name;

        public Server(long serverId, String serverName) {
            this.server_id = serverId;
            this.server_name = serverName;
        }
    }
}

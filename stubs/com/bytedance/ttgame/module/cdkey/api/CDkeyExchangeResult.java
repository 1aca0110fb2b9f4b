// Stand-in for the publisher SDK's CD-key exchange result; Gson sends its fields to the game.
package com.bytedance.ttgame.module.cdkey.api;

public class CDkeyExchangeResult {
    public String code;
    public String role_id;
    public String server_id;

    public CDkeyExchangeResult(String code, String roleId, String serverId) {
        this.code = code;
        this.role_id = roleId;
        this.server_id = serverId;
    }
}

// Stand-in for the publisher SDK's CD-key exchange request.
package com.bytedance.ttgame.module.cdkey.api;

public class CDKeyInfo {
    public final String code;
    public final String roleId;
    public final String serverId;

    public CDKeyInfo(String code, String roleId, String serverId) {
        this.code = code;
        this.roleId = roleId;
        this.serverId = serverId;
    }
}

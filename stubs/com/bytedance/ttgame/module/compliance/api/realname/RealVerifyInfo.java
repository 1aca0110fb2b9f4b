// Stand-in for the publisher SDK's real-name state; Gson sends its fields to the game.
package com.bytedance.ttgame.module.compliance.api.realname;

public class RealVerifyInfo {
    public boolean verified;

    public RealVerifyInfo(boolean verified) {
        this.verified = verified;
    }
}

// Stand-in for the publisher SDK's guest-release result; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

public class ReleaseResult {
    public GSDKError gsdkError;
    public long userId;

    public ReleaseResult(GSDKError gsdkError, long userId) {
        this.gsdkError = gsdkError;
        this.userId = userId;
    }
}

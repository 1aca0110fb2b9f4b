// Stand-in for the publisher SDK's account operation result; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

public class UserInfoResult {
    public GSDKError gsdkError;
    public UserInfo data;
    public int operationType;

    public UserInfoResult(GSDKError gsdkError, UserInfo data, int operationType) {
        this.gsdkError = gsdkError;
        this.data = data;
        this.operationType = operationType;
    }

    @Override
    public String toString() {
        return "UserInfoResult{gsdkError=" + gsdkError + ", userId=" + (data == null ? "-" : data.userId)
                + ", operationType=" + operationType + "}";
    }
}

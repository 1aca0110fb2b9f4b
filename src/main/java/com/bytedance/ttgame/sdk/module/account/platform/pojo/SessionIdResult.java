/*
 * Pairs a GSDKError with a session id string, both public and mutable, and prints the two together
 * in toString.
 */
package com.bytedance.ttgame.sdk.module.account.platform.pojo;

import com.bytedance.ttgame.base.GSDKError;

public class SessionIdResult {
    public GSDKError gsdkError;
    public String sessionId;

    @Override
    public String toString() {
        return "SessionIdResult{" +
                "gsdkError=" + gsdkError +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }
}

/*
 * Result of getSeamlessLoginAccounts: a GSDKError giving success or the failure cause, plus the
 * SeamlessLoginInfo list the caller can pass to seamlessLogin.
 */
package com.bytedance.ttgame.rocketapi.seamless.pojo;

import com.bytedance.ttgame.base.GSDKError;

import java.util.List;

public class SeamlessLoginResult {
    /*
     * 操作结果，成功或失败的具体原因
     */
    public GSDKError gsdkError;
    /*
     * seamless相关信息
     */
    public List<SeamlessLoginInfo> seamlessInfos;

    @Override
    public String toString() {
        return "SeamlessLoginResult{"
                + "gsdkError=" + gsdkError
                + ", seamlessInfos=" + seamlessInfos
                + '}';

    }
}

/*
 * Holds a GSDKError and a list of AccountBindInfo entries as public fields; toString prints both,
 * showing null for any unset field.
 */
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo;

import java.util.List;

public class BindInfoResult {
    public GSDKError gsdkError;
    public List<AccountBindInfo> bindInfos;

    @Override
    public String toString() {
        return "BindInfoResult{"
                + "gsdkError=" + gsdkError
                + ", bindInfos=" + bindInfos
                + '}';
    }
}

// Stand-in for the publisher SDK's result of the age-gate check, sent to the game as JSON.
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

public class AgeGateResult {
    public boolean isAllowed;
    public GSDKError error;

    public AgeGateResult(boolean isAllowed, GSDKError error) {
        this.isAllowed = isAllowed;
        this.error = error;
    }
}

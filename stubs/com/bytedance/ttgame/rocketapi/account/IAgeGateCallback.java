// Stand-in for the publisher SDK's answer of the default age-gate UI.
package com.bytedance.ttgame.rocketapi.account;

public interface IAgeGateCallback {
    void onResult(boolean isAllowed);
}

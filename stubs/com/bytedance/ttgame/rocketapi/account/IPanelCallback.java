// Stand-in for the publisher SDK's login-panel callback.
package com.bytedance.ttgame.rocketapi.account;

public interface IPanelCallback {
    void OnPanelClosedByUser();
}

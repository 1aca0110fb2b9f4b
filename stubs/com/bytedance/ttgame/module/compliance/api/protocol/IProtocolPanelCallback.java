// Stand-in for the publisher SDK's protocol-panel close callback.
package com.bytedance.ttgame.module.compliance.api.protocol;

public interface IProtocolPanelCallback {
    void OnPanelClosedByUser();
}

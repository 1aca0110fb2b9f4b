// Stand-in for the publisher SDK's user-protocol service: the addresses are assets/config.json's protocol_url and privacy_url, panels have no UI; it keeps the player's consent and whether the current protocol version was agreed.
package com.bytedance.ttgame.module.compliance.api.protocol;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;
import com.bytedance.ttgame.rocketapi.Rocket;

public class ProtocolServiceStandIn implements IProtocolService {
    private boolean agreedUpdate;
    private boolean consent;

    @Override
    public void protocolAddress(Activity activity, ICallback<ProtocolAddressData> callback) {
        ProtocolAddressData data = new ProtocolAddressData();
        data.protocolUrl = Rocket.getInstance().getAppConfig("protocol_url");
        data.privacyUrl = Rocket.getInstance().getAppConfig("privacy_url");
        if (data.protocolUrl.isEmpty() && data.privacyUrl.isEmpty()) {
            callback.onFailed(data);
        } else {
            callback.onSuccess(data);
        }
    }

    @Override
    public void openProtocolPanel(Activity activity, IProtocolPanelCallback callback) {
        callback.OnPanelClosedByUser();
    }

    @Override
    public void openPrivacyPanel(Activity activity, IProtocolPanelCallback callback) {
        callback.OnPanelClosedByUser();
    }

    @Override
    public void showLicenseUpdateGuide(Activity activity, ICallback<Boolean> callback) {
        callback.onSuccess(checkProtocolVersion());
    }

    @Override
    public void showLicenseUpdateGuideSkipExit(Activity activity, ICallback<Boolean> callback) {
        callback.onSuccess(checkProtocolVersion());
    }

    /**
     * True while the player has not agreed the current protocol version.
     */
    @Override
    public boolean checkProtocolVersion() {
        return !agreedUpdate && !consent;
    }

    @Override
    public void setUserHasAgreedProtocolsUpdate() {
        agreedUpdate = true;
    }

    @Override
    public void setAgreeConsent(Activity activity, boolean agree) {
        consent = agree;
    }
}

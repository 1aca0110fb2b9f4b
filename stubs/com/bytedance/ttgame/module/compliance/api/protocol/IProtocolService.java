// Stand-in for the publisher SDK's user-protocol (terms and privacy) service.
package com.bytedance.ttgame.module.compliance.api.protocol;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;

public interface IProtocolService extends IModuleApi {
    void protocolAddress(Activity activity, ICallback<ProtocolAddressData> callback);

    void openProtocolPanel(Activity activity, IProtocolPanelCallback callback);

    void openPrivacyPanel(Activity activity, IProtocolPanelCallback callback);

    void showLicenseUpdateGuide(Activity activity, ICallback<Boolean> callback);

    void showLicenseUpdateGuideSkipExit(Activity activity, ICallback<Boolean> callback);

    boolean checkProtocolVersion();

    void setUserHasAgreedProtocolsUpdate();

    void setAgreeConsent(Activity activity, boolean agree);
}

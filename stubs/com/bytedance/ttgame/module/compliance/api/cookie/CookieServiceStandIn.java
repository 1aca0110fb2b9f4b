// Stand-in for the publisher SDK's cookie-consent service: keeps the switch it is given (off until the player agrees).
package com.bytedance.ttgame.module.compliance.api.cookie;

import com.bytedance.ttgame.framework.module.callback.ICallback;

public class CookieServiceStandIn implements ICookieService {
    private boolean status;

    @Override
    public void queryCookieSwitchStatus(ICallback<CookieResult> callback) {
        callback.onSuccess(new CookieResult(status));
    }

    @Override
    public void modifyCookieSwitchStatus(boolean status, ICallback<CookieResult> callback) {
        this.status = status;
        callback.onSuccess(new CookieResult(status));
    }
}

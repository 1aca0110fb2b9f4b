// Stand-in for the publisher SDK's cookie-consent service.
package com.bytedance.ttgame.module.compliance.api.cookie;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface ICookieService extends IModuleApi {
    void queryCookieSwitchStatus(ICallback<CookieResult> callback);

    void modifyCookieSwitchStatus(boolean status, ICallback<CookieResult> callback);
}

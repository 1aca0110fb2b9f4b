// Stand-in for the publisher SDK's in-game web-view service.
package com.bytedance.ttgame.module.webview.api;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface IWebViewService extends IModuleApi {
    void showWebViewWithCallback(Context context, String title, String url, Bundle extras,
                                 IExitWebViewCallback exitCallback,
                                 IWebViewErrorCodeCallback errorCallback,
                                 IExecuteCustomCallback executeCallback);
}

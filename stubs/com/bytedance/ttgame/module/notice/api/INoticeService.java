// Stand-in for the publisher SDK's notice (announcement) service.
package com.bytedance.ttgame.module.notice.api;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.Map;

public interface INoticeService extends IModuleApi {
    void fetchNotices(Activity activity, Map<String, String> params, FetchNoticesCallback callback);

    interface FetchNoticesCallback {
        void onSuccess(ResponseData data);

        void onFail(GSDKError error);
    }
}

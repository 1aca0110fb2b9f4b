// Stand-in for the publisher SDK's notice service: there is no notice server, so a fetch answers no notices for the parameters it was given.
package com.bytedance.ttgame.module.notice.api;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;

import java.util.ArrayList;
import java.util.Map;

public class NoticeServiceStandIn implements INoticeService {
    @Override
    public void fetchNotices(Activity activity, Map<String, String> params, FetchNoticesCallback callback) {
        if (activity == null) {
            callback.onFail(new GSDKError(-1, "no activity"));
            return;
        }
        callback.onSuccess(new ResponseData(params, new ArrayList<>()));
    }
}

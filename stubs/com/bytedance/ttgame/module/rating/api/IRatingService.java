// Stand-in for the publisher SDK's app-rating service.
package com.bytedance.ttgame.module.rating.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.rating.api.callback.ICustomRatingDialog;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;

public interface IRatingService extends IModuleApi {
    void setCustomUICallback(ICustomRatingDialog customDialog);

    void showRatingView(Activity activity, IRatingConfig config);
}

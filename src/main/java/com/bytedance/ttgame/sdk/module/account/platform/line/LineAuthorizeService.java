/*
 * Sets up LINE as a third-party login platform and starts its authorization. init first fills
 * Platform.Line with its platform id, icon, background and text colour. Then, only if that
 * platform id is non-empty, it registers a LineConfig built from the channel id with
 * ResultCallback and fetches the LineService from it. sendAuth depends on this order: if init was
 * never called or the id was empty, lineService stays null, and sendAuth logs an error and returns
 * null instead of a handler.
 */
package com.bytedance.ttgame.sdk.module.account.platform.line;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.LineService;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.ResultCallback;
import com.bytedance.sdk.account.platform.line.LineConfig;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.Map;

@ServiceVariant(variant = "line")
public class LineAuthorizeService implements IThirdAuthorizeService {
    /**
     * Stays null until init fetches the service, and sendAuth checks it before every use.
     */
    private LineService lineService;
    /**
     * Public so that the proxy wrapper can report its own entries on this same monitor.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        Platform.Line.setPlatformId(AccountConstants.AuthConfig.linePlatFormId);
        Platform.Line.setIconId(R.drawable.icon_line);
        Platform.Line.setBackgroundIconId(
                R.drawable.shape_login_background_line);
        Platform.Line.setTextColorId(R.color.white);

        // isParamsConfigured reads back the platform id set just above, so this branch runs only
        // when AccountConstants.AuthConfig.linePlatFormId is non-empty; calling it here also
        // records its own monitor entry.
        if (isParamsConfigured()) {
            ResultCallback.init(context, new LineConfig[]{new LineConfig(AccountConstants.AuthConfig.sLineChannelId)});
            lineService = ResultCallback.getService(LineService.class);
        }
    }

    @Override
    public ActivityResultHandler sendAuth(Activity activity, Map<String, Object> extraParams, AuthorizeCallback authorizeCallback) {
        moduleApiMonitor.onApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        // Null when init was never called or the platform id was empty, so callers must handle a
        // null handler.
        if (lineService == null) {
            // The log service is optional; without it the failure is silent apart from the null
            // return.
            if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account",
                        new GLogPathData.Builder("login")
                                .setCurrentClass(this.getClass().getSimpleName())
                                .setCurrentMethod("sendAuth")
                                .setCurrentLogic("lineService = null")
                                .build());
            }
            return null;
        }
        return lineService.authorize(activity, authorizeCallback);
    }

    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_line", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.line.LineAuthorizeService", "isParamsConfigured", new String[]{}, "boolean");
        // True only when the platform id is neither null nor empty, since TextUtils.isEmpty treats
        // both as empty; the channel id is not checked here.
        return !(TextUtils.isEmpty(Platform.Line.getPlatformId()));
    }
}

/*
 * Sets up Google as a third-party login platform and starts its authorization. init records the
 * platform id, an auth value and display resources on the shared Platform.Google entry. Only when
 * that id is non-empty does init register a Google client config and an OAuth config with
 * ResultCallback, then fetch GoogleApi into googleService. sendAuth needs that field set; it may
 * prepare the service for one channel, skips logout requests, and turns two exception types into
 * AuthError callbacks with fixed codes. Every public method reports its entry to moduleApiMonitor
 * first.
 */
package com.bytedance.ttgame.sdk.module.account.platform.google;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.GoogleApi;
import com.bytedance.sdk.account.platform.app.auth.GoogleAuthConfig;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthError;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.ResultCallback;
import com.bytedance.sdk.account.platform.google.GoogleClientConfig;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.Map;

@ServiceVariant(variant = "google")
public class GoogleAuthorizeService implements IThirdAuthorizeService {
    /**
     * Message sent with error code -105999 when authorization throws a NullPointerException.
     */
    private static final String GSDK_CLIENT_OTHER_MESSAGE = "Google sdk occured an unknown error.";
    /**
     * Null until init runs with a configured id; sendAuth checks it, but the authorize call
     * fetches the service from ResultCallback again.
     */
    private GoogleApi googleService;

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        Platform.Google.setPlatformId(AccountConstants.AuthConfig.googlePlatFormId);
        Platform.Google.setAuth(1);
        Platform.Google.setIconId(R.drawable.icon_google);
        Platform.Google.setTextColorId(R.color.gsdk_account_text_color_google);

        if (isParamsConfigured()) {
            // Both configs are registered before getService, so the service obtained afterwards is
            // set up with both; the second carries the authorization and token endpoints and the
            // web app id.
            ResultCallback.init(context, new GoogleClientConfig(AccountConstants.AuthConfig.sGoogleAppId));
            ResultCallback.init(context, new GoogleAuthConfig("https://accounts.google.com/o/oauth2/v2/auth", "https://www.googleapis.com/oauth2/v4/token", AccountConstants.AuthConfig.sGoogleWebAppId));
            googleService = ResultCallback.getService(GoogleApi.class);
        }
    }

    @Override
    public ActivityResultHandler sendAuth(Activity activity, Map<String, Object> args, AuthorizeCallback callback) {
        moduleApiMonitor.onApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        if (googleService == null) {
            LoginLogger.e("gsdk_account", "", new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("sendAuth")
                    .setCurrentLogic("googleService = null")
                    .build());
            return null;
        }

        // prepare runs only when the SDK config exists and its channel op equals "bsdkintl". It
        // comes before the logout check, so a logout request still prepares the service on that
        // channel.
        if (ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig() != null
                && ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getChannelOp().equals("bsdkintl")) {
            googleService.prepare(activity);
        }

        //登出操作时不发起授权
        if (null != args && args.size() != 0 && "logout".equals(args.get("operation_type"))) {
            // Returns null without calling the callback; args must be non-null, non-empty and map
            // operation_type to exactly "logout", otherwise authorization proceeds.
            return null;
        }

        try {
            // Returns the handler for the activity result; the 1 here is passed to authorize as
            // is.
            return ResultCallback.getService(GoogleApi.class).authorize(activity, 1, callback);
        } catch (NullPointerException e) {
            AuthError error = new AuthError();
            error.platformErrorCode = String.valueOf(-105999);
            error.platformErrorMsg = GSDK_CLIENT_OTHER_MESSAGE;
            callback.onError(error);

            LoginLogger.e("gsdk_account", e, new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("sendAuth")
                    .setCurrentLogic("exception: " + e)
                    .build());

            return null;
        } catch (ActivityNotFoundException e) {
            AuthError error = new AuthError();
            error.platformErrorCode = String.valueOf(-100002);
            error.platformErrorMsg = ModuleManager.INSTANCE.getAppContext().getResources().getString(R.string.gsdk_account_gms_and_browser_not_available);
            callback.onError(error);

            LoginLogger.e("gsdk_account", e, new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("sendAuth")
                    .setCurrentLogic("exception: " + e)
                    .build());

            return null;
        }
    }

    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_google", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.google.GoogleAuthorizeService", "isParamsConfigured", new String[0], "boolean");
        // Reads back the id init has just set, so the SDK setup is skipped when the configured id
        // is null or empty.
        return !TextUtils.isEmpty(Platform.Google.getPlatformId());
    }
}

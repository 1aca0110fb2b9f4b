/*
 * Sets up Facebook as a third-party login platform and starts its login. init writes the platform
 * id and display resources into the shared Platform.Facebook entry. Only when isParamsConfigured
 * then finds a non-empty id there does init initialize the Facebook SDK and keep the FacebookApi
 * service in facebookService. sendAuth relies on that field, so init must run first; otherwise
 * sendAuth logs and returns null. Every public method first reports its entry to moduleApiMonitor.
 */
package com.bytedance.ttgame.sdk.module.account.platform.facebook;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.platform.api.FacebookApi;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.ResultCallback;
import com.bytedance.sdk.account.platform.facebook.FacebookInit;
import com.bytedance.sdk.account.platform.facebook.FacebookConfig;
import com.bytedance.ttgame.library.api_common.annotations.ServiceVariant;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ServiceVariant(variant = "facebook")
public class FacebookAuthorizeService implements IThirdAuthorizeService {
    /**
     * Stays null until init finds a configured platform id; sendAuth treats null as "not set up"
     * and starts no login.
     */
    private FacebookApi facebookService;
    /**
     * Public so the proxy wrapper can report its own entry events on this same monitor.
     */
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

    private static final String USER_FRIENDS = "user_friends";

    @Override
    public void init(Context context) {
        moduleApiMonitor.onApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "init", new String[]{"android.content.Context"}, "void");
        // Must be set before the isParamsConfigured check below, which reads this id back; an
        // empty configured id leaves the SDK uninitialized and facebookService null.
        Platform.Facebook.setPlatformId(AccountConstants.AuthConfig.facebookPlatFormId);
        Platform.Facebook.setIconId(R.drawable.icon_facebook);
        Platform.Facebook.setIconIdWithDarkBackground(R.drawable.icon_facebook_with_dark_background);
        Platform.Facebook.setBackgroundIconId(R.drawable.shape_login_background_facebook);
        Platform.Facebook.setTextColorId(R.color.white);

        if (isParamsConfigured()) {
            // The SDK is initialized first, ResultCallback.init then registers the Facebook
            // config, and only after that registration is getService asked for the API.
            FacebookInit.initialize();
            ResultCallback.init(context, new FacebookConfig());
            facebookService = ResultCallback.getService(FacebookApi.class);
        }
    }


    @Override
    public ActivityResultHandler sendAuth(Activity activity, Map<String, Object> sendArgs, AuthorizeCallback callback) {
        moduleApiMonitor.onApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "sendAuth", new String[]{"android.app.Activity", "java.util.Map", "com.bytedance.sdk.account.platform.base.AuthorizeCallback"}, "com.bytedance.sdk.account.platform.base.ActivityResultHandler");
        if (facebookService == null) {
            LoginLogger.e("gsdk_account", "", new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("sendAuth")
                    .setCurrentLogic("facebookService = null")
                    .build());

            // A null handler means no login was started; this method does not call the callback on
            // this path.
            return null;
        }
        // public_profile is always requested, and user_friends is added only when the
        // friend-permission flag is set: flag true gives [public_profile, user_friends], flag
        // false gives [public_profile].
        List<String> permissionList = new ArrayList<>();
        permissionList.add("public_profile");
        if (AccountConstants.AuthConfig.facebook_friend_permission)
            permissionList.add(USER_FRIENDS);
        try {
            // The returned handler is what the caller passes activity results to so the login can
            // complete.
            return facebookService.loginWithReadPermissions(activity, permissionList, callback);
        } catch (Exception e) {
            LoginLogger.e("gsdk_account", e, new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("sendAuth")
                    .setCurrentLogic("exception: " + e)
                    .build());

            // Any exception from the login call is logged and swallowed; this method does not
            // report it through the callback either.
            return null;
        }
    }

    @Override
    public boolean isParamsConfigured() {
        moduleApiMonitor.onApiEnter("account:impl:platform_facebook", "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.facebook.FacebookAuthorizeService", "isParamsConfigured", new String[0], "boolean");
        // True only for a non-null, non-empty id, so it stays false until init has copied a
        // configured id into Platform.Facebook.
        return !TextUtils.isEmpty(Platform.Facebook.getPlatformId());
    }
}

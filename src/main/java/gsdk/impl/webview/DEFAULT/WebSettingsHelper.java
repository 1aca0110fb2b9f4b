/*
 * Supplies the AgentWeb settings object used for the module's WebViews. toSetting applies the base
 * defaults first and then adds its own settings. These are text autosizing, a wide viewport in
 * overview mode and a user agent extended with an SDK version token. It also reads a cached
 * auto-play flag that decides whether media playback needs a user gesture.
 */
package gsdk.impl.webview.DEFAULT;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class WebSettingsHelper {
    /**
     * Holds the last value read in toSetting and stays true until a WebView has been configured.
     */
    public static boolean autoPlay = true;

    public static IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {

            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // The base call runs first so the overrides below are applied on top of the
                // defaults it sets.
                super.toSetting(webView);

                WebSettings settings = getWebSettings();
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUserAgentString(appendSdkUserAgent(settings.getUserAgentString()));
                // Defaults to true when the cache has no web_auto_play entry; true lets media
                // start without a user gesture.
                autoPlay = ModuleManager.INSTANCE.getService(ICacheService.class)
                        .getBoolean("gsdk_cache_repo", "web_auto_play", true);
                settings.setMediaPlaybackRequiresUserGesture(!autoPlay);
                return this;
            }
        };
    }

    /**
     * Appends a space, a fixed SDK token and a version, using the CN or the global SDK version
     * depending on the build flavor.
     */
    private static String appendSdkUserAgent(String oldUA) {
        StringBuilder stringBuilder = new StringBuilder(oldUA);
        stringBuilder.append(" BDGameSDK/");
        if (FlavorUtilKt.isCnFlavor()) {
            stringBuilder.append(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getSdkVersion());
        } else {
            stringBuilder.append(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getGlobalSdkVersion());
        }
        return stringBuilder.toString();
    }
}

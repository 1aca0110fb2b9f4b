/*
 * Reads a bridge call's page URL, checks it against UrlSafetyRules, and sends events to the page,
 * but only when the identification is an e_2 holding a WebView. isSafeIdentification takes its URL
 * from getPageUrl, so any other identification ends in rejection.
 */
package gsdk.impl.webview.DEFAULT

import android.text.TextUtils
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.e_2
import com.bytedance.sdk.bridge.js.spec.g_2
import com.bytedance.sdk.bridge.model.d_2
import com.bytedance.ttgame.module.webview.WebViewService
import org.json.JSONObject

internal object BridgeUrlChecker : IdentificationChecker {
    override fun isSafeIdentification(identification: d_2?): Boolean {
        val url: String? = getPageUrl(identification)
        // TextUtils.isEmpty treats null and "" alike, so a WebView with no URL yet is logged and
        // rejected.
        return if (!TextUtils.isEmpty(url)) {
            UrlSafetyRules.isSafeUrl(url)
        } else {
            WebViewService.logUtil?.w("isSafeIdentification", "false")
            false
        }
    }

    override fun <T> getPageUrl(identification: d_2?): T? {
        var url: String? = null
        if (identification is e_2) {
            val webView: WebView? = identification.webView
            if (webView != null) {
                url = webView.url
            }
        }
        // The value is a String or null, so callers must ask for T as String.
        return url as T?
    }

    override fun sendEvent(
        identification: d_2?,
        event: String,
        params: JSONObject
    ): Boolean {
        if (identification is e_2) {
            val webView: WebView? = identification.webView
            if (webView != null) {
                return g_2.sendEvent(
                    event,
                    params,
                    webView
                )
            }
        }
        // Any other identification, or a null WebView, sends nothing.
        return false
    }
}

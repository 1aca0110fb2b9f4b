/*
 * Builds the flat string map of parameters sent with payment API requests: device and install ids,
 * app and OS details, system locale, timezone, user agent and an optional environment code, then
 * an optional trace id and host-supplied extras. The no-argument entry point first reports the
 * device and asks for error guides, then builds the map; the overload taking an order only builds.
 * Later puts win, so extras from the config callback can override any default key.
 */
package com.bytedance.pipo.iap.common.ability.util

import android.content.res.Resources
import android.os.Build
import com.bytedance.pipo.iap.common.ability.AbilityRegistry
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.payment.common.lib.support.PaymentSdk
import java.util.Locale
import java.util.TimeZone

class CommonParams {

    companion object {
        @JvmStatic
        fun getCommonParams(): MutableMap<String, String> {
            reportDeviceInfo()
            ErrorGuideForUserHelper.requestErrorGuides()

            // Naming the argument selects the overload with a parameter, so this call builds the
            // map instead of recursing.
            return getCommonParams(orderData = null)
        }

        @JvmStatic
        fun getCommonParams(orderData: OrderData? = null): MutableMap<String, String> {
            val params = HashMap<String, String>()
            params.putAll(getDefaultRequestParams())

            // trace_id is present only when an order is passed.
            orderData?.also {
                params["trace_id"] = it.traceId
            }

            // Extras are merged last, so a host key such as "timestamp" replaces the default
            // value.
            PaymentSdk.instance().service().config().extraCallback?.extraParams()?.also {
                params.putAll(it)
            }

            return params
        }

        private fun getDefaultRequestParams(): MutableMap<String, String> {
            val hashMap = HashMap<String, String>()
            val config = PaymentSdk.instance().service().config()
            // If the matcher throws, the keys not yet written are left out rather than set to
            // empty.
            try {
                // Falls back to appId when there is no matcher or it returns null; an empty string
                // is stored when both are null.
                val deviceId =
                    config.stringMatcher?.deviceId() ?: config.appId
                hashMap["did"] = deviceId ?: ""
                val installId =
                    config.stringMatcher?.installId() ?: config.channel
                hashMap["iid"] = installId ?: ""
            } catch (e: Exception) {
            }
            val appInfo = config.appInfo
            hashMap["app_version"] = appInfo.version() ?: ""
            hashMap["device_platform"] = "android"
            hashMap["device_type"] = "${Build.BRAND} ${Build.MODEL}"
            hashMap["os_version"] = Build.VERSION.RELEASE
            // Uses the first locale of the system configuration, not of the app's own resources.
            val locale: Locale = Resources.getSystem().configuration.locales.get(0)
            hashMap["sys_language"] = locale.language
            hashMap["sys_region"] = locale.country
            hashMap["channel"] = appInfo.channel() ?: ""
            hashMap["aid"] = appInfo.aid().toString()
            // Taken per call, so two maps built a moment apart differ here.
            hashMap["timestamp"] = System.currentTimeMillis().toString()
            hashMap["timezone_name"] = TimeZone.getDefault().id
            // Carries the same value as "aid" above.
            hashMap["app_id"] = appInfo.aid().toString()
            hashMap["app_name"] = appInfo.appName()
            try {
                hashMap["app_language"] = appInfo?.languageInfo()?.code() ?: ""
                hashMap["app_region"] = appInfo?.regionInfo()?.code() ?: ""
                hashMap["sdk_version"] = "2.5.1"
            } catch (e: Exception) {
            }
            hashMap["user_agent"] = getUserAgent()
            val envCode = PaymentSdk.instance().environment().envCode()
            // envcode is omitted entirely when the environment reports an empty code.
            if (envCode.isNotEmpty()) {
                hashMap["envcode"] = envCode
            }
            return hashMap
        }

        private fun getUserAgent(): String {
            return try {
                // The property can be unset, in which case an empty user agent is sent.
                System.getProperty("http.agent") ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        private fun reportDeviceInfo() {
            try {
                // Uses the same deviceId-then-appId fallback as "did", so the reported id matches
                // the one sent with requests.
                val aid = PaymentSdk.instance().service()?.appInfo()?.aid()?.toString() ?: ""
                val uid =
                    PaymentSdk.instance().service()?.config()?.stringMatcher?.deviceId() ?: PaymentSdk.instance().service().config()?.appId
                    ?: ""
                AbilityRegistry.instance().apiService().reportDevice(aid, uid)
            } catch (e: Error) {
            }
        }
    }
}

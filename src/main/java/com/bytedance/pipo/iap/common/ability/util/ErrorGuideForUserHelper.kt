/*
 * Keeps an in-memory map of user-facing error guides keyed by joined result codes, filled from
 * persisted JSON by loadCachedErrors or from the server by requestErrorGuides, and read by
 * resolveErrorGuide. Every entry point returns at once when settings are disabled. The stored
 * checksum is sent with each fetch; a successful non-empty response replaces the map, checksum and
 * persisted JSON, and any success stamps the time that gates the next fetch.
 */
package com.bytedance.pipo.iap.common.ability.util

import com.bytedance.pipo.iap.common.ability.AbilityRegistry
import com.bytedance.pipo.iap.common.ability.IapResult
import com.bytedance.pipo.iap.common.ability.model.api.entity.BaseResponse
import com.bytedance.pipo.iap.common.ability.model.api.entity.DynamicErrorsData
import com.bytedance.pipo.iap.common.ability.model.api.entity.ErrorGuideForUser
import com.bytedance.pipo.iap.model.AbsResult
import com.bytedance.pipo.payment.common.lib.callback.ResponseCallback
import com.bytedance.pipo.payment.common.lib.support.PaymentSdk
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class ErrorGuideForUserHelper {

    companion object {

        @JvmStatic
        fun loadCachedErrors() {
            if (!PaymentSdk.instance().settings().isEnabled) {
                return
            }
            try {
                val json = PaymentSdk.instance().settings().cache().cachedErrors()
                val gson = Gson()
                // A null or malformed string ends in an exception that is swallowed, leaving the
                // cache and checksum unchanged.
                val errors = gson.fromJson(json, DynamicErrorsData::class.java)
                if (errors.errorsMap != null) {
                    // Merges into the map, so entries already fetched from the server are kept.
                    errorsCache.putAll(errors.errorsMap!!)
                    checksum = errors.checksum
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun resolveErrorGuide(iapResult: IapResult): ErrorGuideForUser? {
            if (!PaymentSdk.instance().settings().isEnabled) {
                return null
            }

            // Key parts run from the result code to the app id; a lookup uses a prefix of this
            // list.
            val codes = listOf<String>(
                "${iapResult.code}",
                iapResult.detailCode,
                iapResult.message,
                PaymentSdk.instance().service()?.appInfo()?.aid()?.toString() ?: ""
            )

            var codeSize = codes.size

            // Joins the first codeSize parts with SEPARATOR, e.g. code 3, detail "A", message "m"
            // and size 3 give "3//A//m".
            fun getKey(codeSize: Int): String {
                val stringBuilder = StringBuilder()
                for (i in 0 until codeSize) {
                    if (i > 0) {
                        stringBuilder.append(SEPARATOR)
                    }
                    stringBuilder.append(codes[i])
                }
                return stringBuilder.toString()
            }

            // Try the most specific key first, then drop trailing parts one by one
            while (codeSize >= 1) {
                val key = getKey(codeSize)
                if (errorsCache.containsKey(key)) {
                    return errorsCache[key]
                }

                codeSize--
            }

            return null
        }

        fun requestErrorGuides() {
            if (!PaymentSdk.instance().settings().isEnabled) {
                return
            }

            // Skips the request while the time since the last successful response is at most
            // cacheTtl, which is compared directly with a millisecond difference.
            if (System.currentTimeMillis() - PaymentSdk.instance().settings()
                    .cache().lastRequestTime() <= PaymentSdk.instance().settings()
                    .cacheTtl()
            ) {
                PaymentSdk.instance().logger()
                    .log(LOG_TAG, "hit the TTL check, don't request again")
                return
            }

            val callback = ErrorGuideFetchCallback()
            // The checksum is null until a cached copy or a response supplies one.
            AbilityRegistry.instance().apiService().requestDynamicErrors(checksum, callback)
        }

        /**
         * A concurrent map, because the fetch callback writes to it while lookups read it.
         */
        private val errorsCache = ConcurrentHashMap<String, ErrorGuideForUser>()

        private const val LOG_TAG = "ErrorGuideForUserHelper"

        private const val SEPARATOR = "//"

        private var checksum: String? = null

        class ErrorGuideFetchCallback : ResponseCallback<BaseResponse<DynamicErrorsData>?> {
            override fun onSuccess(response: BaseResponse<DynamicErrorsData>?) {
                val data = response?.data
                // A missing or empty map keeps the current cache, checksum and persisted copy.
                if (data?.errorsMap != null && data.errorsMap.isNotEmpty()) {
                    errorsCache.clear()
                    errorsCache.putAll(data.errorsMap)
                    checksum = data.checksum
                    try {
                        val gson = Gson()
                        val json = gson.toJson(data)
                        PaymentSdk.instance().settings().cache().setCachedErrors(json)
                    } catch (e: Exception) {
                    }
                }

                // Stamped on every success, even an empty one, so the TTL then blocks repeat
                // requests.
                PaymentSdk.instance().settings().cache()
                    .setLastRequestTime(System.currentTimeMillis())
            }

            /**
             * Nothing is recorded on failure, so the TTL check does not hold back the next
             * attempt.
             */
            override fun onFailed(result: AbsResult?) {
            }
        }
    }
}

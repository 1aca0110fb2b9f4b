/*
 * Gson-serialized reason attached to a trade close, built from an IapResult through fromIapResult.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.bytedance.pipo.iap.common.ability.IapResult
import com.google.gson.annotations.SerializedName

class CloseReason(
        @SerializedName("code") var code: String? = null,
        @SerializedName("detail_code") var detailCode: String? = null,
        @SerializedName("reason") var reason: String? = null,
        @SerializedName("actor") var actor: String? = null
) {
    companion object {
        /**
         * Copies the result code (via toString), detailCode and message into the code, detail_code
         * and reason fields, and tags them with the caller-supplied actor string.
         */
        @JvmStatic
        fun fromIapResult(iapResult: IapResult, actor: String): CloseReason {
            return CloseReason(
                    iapResult.code.toString(),
                    iapResult.detailCode,
                    iapResult.message,
                    actor
            )
        }
    }
}

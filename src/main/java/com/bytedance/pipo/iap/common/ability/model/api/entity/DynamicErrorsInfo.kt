/*
 * Gson payload for requesting dynamic error guides, with defaults read from the SDK at
 * construction time. The user id falls back to "" and the language to the JVM default locale
 * whenever any call in the chain yields null.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.bytedance.pipo.payment.common.lib.support.PaymentSdk
import com.google.gson.annotations.SerializedName
import java.util.Locale

class DynamicErrorsInfo(
    @SerializedName("merchant_user_id")
    var merchantUserId: String? = PaymentSdk.instance().paymentService()?.configOptions()?.sink?.userId() ?: "",
    @SerializedName("language")
    var language: String? = PaymentSdk.instance().paymentService()?.appInfo()?.localeInfo()?.language() ?: Locale.getDefault().language,
    @SerializedName("trade_platform")
    val tradePlatform: String = "GP",
    @SerializedName("checksum")
    val checksum: String? = null
)

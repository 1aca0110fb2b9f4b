/*
 * Request whose biz content is a DynamicErrorsInfo carrying the given checksum; init sets the base
 * merchantId from the config's deviceId, or to "" when that is unavailable.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.bytedance.pipo.payment.common.lib.support.PaymentSdk
import com.google.gson.Gson

class DynamicErrorsRequest(checksum: String? = null): BaseRequest() {

    init {
        merchantId = PaymentSdk.instance().paymentService()?.configOptions()?.deviceId ?: ""
    }

    private val info = DynamicErrorsInfo(checksum = checksum)

    override fun getBizContent(): String {
        return Gson().toJson(info)
    }
}

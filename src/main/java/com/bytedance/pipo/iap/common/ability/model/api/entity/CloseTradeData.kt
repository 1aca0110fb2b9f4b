/*
 * Gson response body for a close-trade call, carrying error and result codes plus the merchant,
 * user and order identifiers.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.google.gson.annotations.SerializedName

class CloseTradeData(
    @SerializedName("error_code")
    var errorCode: String? = null,
    @SerializedName("error_message")
    var errorMessage: String? = null,
    @SerializedName("result_code")
    var resultCode: String? = null,
    @SerializedName("merchant_id")
    var merchantId: String? = null,
    @SerializedName("merchant_user_id")
    var merchantUserId: String? = null,
    @SerializedName("merchant_order_id")
    var merchantOrderId: String? = null,
    @SerializedName("pipo_trade_order_id")
    var pipoTradeOrderId: String? = null
) {

    /**
     * Only errorCode is checked, against one exact string, and resultCode is ignored; a null
     * errorCode counts as not successful.
     */
    fun isSuccess(): Boolean {
        return errorCode == "000000"
    }
}

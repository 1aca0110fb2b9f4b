/*
 * Gson body of a close-trade request: merchant, user and trade order ids, the close reason as a
 * nested object, and risk info as a string map.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.google.gson.annotations.SerializedName

class CloseTradeInfo(
        @SerializedName("merchant_id") var merchantId: String? = null,
        @SerializedName("merchant_user_id") var merchantUserId: String? = null,
        @SerializedName("pipo_trade_order_id") var pipoTradeOrderId: String? = null,
        @SerializedName("close_reason") var closeReason: CloseReason? = null,
        @SerializedName("risk_info") var riskInfo: Map<String, String>? = null
)

/*
 * Base for API request entities: toParams turns a subclass's getBizContent JSON, plus the optional
 * merchant id, request time and signature, into a flat string map of request parameters.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.bytedance.pipo.payment.common.lib.support.PaymentSdk
import org.json.JSONObject

abstract class BaseRequest(
    var merchantId: String? = null,
    var requestTime: String? = null,
    var sign: String? = null
) {
    abstract fun getBizContent(): String
    fun toParams(): Map<String, String> {
        val map = HashMap<String, String>()
        merchantId?.let { map["merchant_id"] = it }
        requestTime?.let { map["request_time"] = it }
        sign?.let { map["sign"] = it }

        var content = getBizContent()

        // add info
        try {
            // If the content is not valid JSON, the exception is swallowed and the original
            // payload goes out without the SDK version and device id fields.
            val json = JSONObject(content)
            json.put("pipo_sdk_version", "2.5.1")
            json.put("device_id", PaymentSdk.instance().paymentService().deviceInfo().deviceId)
            content = json.toString()
        } catch (ignored: Exception) {
        }

        // encrypt
        if (sign.isNullOrEmpty()) {
            val encryptContent = PaymentSdk.instance().encryptor().encrypt(content)
            map["biz_content"] = encryptContent
            map["is_encrypt"] = if (encryptContent == content) "0" else "1"
        } else {
            map["biz_content"] = content
        }

        return map
    }
}

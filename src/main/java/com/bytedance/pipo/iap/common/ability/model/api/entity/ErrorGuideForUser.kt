/*
 * A single user-facing error guide read by Gson, with each field defaulting to an empty string.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class ErrorGuideForUser(
        @SerializedName("error_code")
        var errorCode: String? = "",
        @SerializedName("error_message")
        var errorMessage: String? = "",
        @SerializedName("guide_link")
        var guideLink: String? = ""
) {
    /**
     * Builds an org.json object under the same keys as the Gson names. A null field makes put
     * remove that key, and an exception leaves a partly filled object.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                put("error_code", errorCode)
                put("error_message", errorMessage)
                put("guide_link", guideLink)
            } catch (ignored: Throwable) {
            }
        }
    }
}

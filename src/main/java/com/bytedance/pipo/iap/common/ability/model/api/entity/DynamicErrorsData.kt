/*
 * Gson body that maps string keys to ErrorGuideForUser entries, alongside a checksum string.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.google.gson.annotations.SerializedName

class DynamicErrorsData(
    @SerializedName("errors_map")
    val errorsMap: Map<String, ErrorGuideForUser>? = null,
    @SerializedName("checksum")
    val checksum: String? = null
)

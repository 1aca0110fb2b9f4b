/*
 * Describes the operator of the default data subscription as a JSON string with network_operator
 * and network_operator_name keys.
 */
package com.bytedance.ttgame.main.internal.device

import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log

import org.json.JSONException
import org.json.JSONObject

object TelSubscriptionManager {
    fun getNetworkOperator(context: Context): String {
        val subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()
        var originTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The TelephonyManager is rebound to the default data subscription, so on multi-SIM
        // devices the data SIM's operator is reported. If the telephony service is missing, the
        // manager stays null and both values are null.
        originTelephonyManager = originTelephonyManager?.createForSubscriptionId(subscriptionId)
        val tag = "TelSubscriptionManager"
        val networkOperatorJson = JSONObject()
        // If put throws, the error is logged and whatever keys were already added are still
        // returned.
        try {
            networkOperatorJson.put("network_operator", originTelephonyManager?.networkOperator)
            networkOperatorJson.put(
                "network_operator_name",
                originTelephonyManager?.networkOperatorName
            )
        } catch (jsonException: JSONException) {
            Log.e(tag, "getNetworkOperator: ", jsonException)
        }
        return networkOperatorJson.toString()
    }
}

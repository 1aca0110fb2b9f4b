/*
 * Reads the reply of an RN API call that sets the minors payment state and reports it to an
 * IMinorsCallback, using the same code mapping as V4PayMinorsNetworkCallback. If the RN call
 * itself fails, it falls back to V4Pay.makeSetMinorsWithNative with the same key and callback.
 */
package com.bytedance.ttgame.channel.adapter.v4

import com.bytedance.pipo.game.api.ErrorCodes
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.module.rn.api.model.RNAPICallback
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback

class V4PayRnMinorsCallback(val callback: IMinorsCallback?, val key: String): RNAPICallback {

    override fun onSuccess(map: Map<String, Any>?) {
        V4Pay.glog?.d(V4Pay.TAG, "runApiWithModuleName onSuccess:$map")
        val isSuccess = map?.get("success")
        val data = map?.get("data") as MutableMap<String, Any>?
        if (isSuccess == true) {
            if (data != null) {
                // The code is read as a Double and truncated, so 0.0 means success.
                val code = (data["code"] as Double).toInt()
                val msg = data["message"] as String?
                if (code == 0) {
                    callback?.onSuccess("success")
                } else {
                    val internalErrorCode = if (code == V4Pay.ERROR_JP_LIMIT) ErrorCodes.ERROR_390008 else ErrorCodes.ERROR_397000
                    callback?.onFailed(GSDKError(internalErrorCode, msg ?: "Minor payment server error",
                            code, msg ?: "Minor payment server error"))
                }
            } else {
                callback?.onFailed(GSDKError(ErrorCodes.ERROR_397000, "Minor payment server error",
                        ErrorCodes.ERROR_390001, "Minor payment server error"))
            }
        } else {
            // A missing or false success flag, like a missing data map, yields ERROR_397000 with
            // ERROR_390001 as the extra code.
            callback?.onFailed(GSDKError(ErrorCodes.ERROR_397000, "Minor payment server error",
                    ErrorCodes.ERROR_390001, "Minor payment server error"))
        }
    }

    /**
     * The RN error code is ignored, and every failure retries the request natively.
     */
    override fun onFailed(code: Int) {
        V4Pay.makeSetMinorsWithNative(key, callback)
    }
}

/*
 * Handles the server's reply to a minors payment setting request and turns it into either a
 * success or a GSDKError for the caller's IMinorsCallback. A body code of 0 counts as success, and
 * any other body becomes a failure whose top code separates V4Pay.ERROR_JP_LIMIT from other server
 * errors. Transport failures are mapped through PayErrorMapper instead.
 */
package com.bytedance.ttgame.channel.adapter.v4

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.module.pay.toutiao.R
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback
import com.bytedance.pipo.game.PipoErrorHelper
import com.bytedance.pipo.game.api.ErrorCodes
import com.bytedance.pipo.game.api.PipoError
import gsdk.impl.pay.toutiao.PayErrorMapper

class V4PayMinorsNetworkCallback(private val callback: IMinorsCallback?) : Callback<V4Response> {
    override fun onResponse(call: Call<V4Response>?, response: SsResponse<V4Response>?) {
        V4Pay.glog?.d("gsdk_pay_service", "setMinors onResponse $response")
        // A null response or body compares null with 0, so it falls into the failure branch.
        val isSuccess = response?.body()?.code == 0
        if (isSuccess) {
            callback?.onSuccess("success")

        } else {
            val code = response?.body()?.code
            val internalErrorCode = if (code == V4Pay.ERROR_JP_LIMIT) ErrorCodes.ERROR_390008 else ErrorCodes.ERROR_397000
            // The server code, or ERROR_390001 when it is absent, is kept as the extra error
            // beside the mapped internal code; the log id is added only when the message is
            // missing.
            callback?.onFailed(GSDKError(internalErrorCode, response?.body()?.msg ?: "Minor payment server error",
                    response?.body()?.code ?: ErrorCodes.ERROR_390001,
                    response?.body()?.msg ?: "Minor payment server error, logid:${response?.body()?.log_id ?: ""}"))
        }
    }

    override fun onFailure(call: Call<V4Response>?, t: Throwable?) {
        V4Pay.glog?.d("gsdk_pay_service", "setMinors onFailure")
        // When the mapper returns nothing, an ERROR_393001 error is built from the throwable's
        // message. Only its extra fields are passed on, because the top code is always
        // ERROR_393001 with the localized network error text.
        val error = PayErrorMapper.toPipoError(V4Pay.mainService?.appContext, call?.request()?.url ?: "", t)
            ?: PipoErrorHelper.errorFactory.create(PipoError(ErrorCodes.ERROR_393001, t?.message))
        callback?.onFailed(
            GSDKError(
                ErrorCodes.ERROR_393001, V4Pay.mainService?.appContext?.getString(R.string.pay_network_error),
                error.extraError, error.extraMessage
            )
        )
    }
}

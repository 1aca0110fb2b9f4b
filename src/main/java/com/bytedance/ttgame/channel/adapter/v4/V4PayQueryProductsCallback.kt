/*
 * Fetches the goods list from the server, adds store prices to it and hands it to an IPayCallback.
 * onResponse decodes and decrypts the body's data string, parses it into Data with Gson, and asks
 * the general IAP service for details on every product id. handleProductDetails then copies prices
 * onto the matching goods, reports a productId-to-price map, and delivers success on the main
 * thread. Each failure path reports status "0" through ResultCallback before it notifies the
 * caller.
 */
package com.bytedance.ttgame.channel.adapter.v4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.pipo.game.PipoErrorHelper
import com.bytedance.pipo.game.api.ErrorCodes
import com.bytedance.pipo.game.api.PipoError
import com.bytedance.pipo.iap.common.ability.IapResult
import com.bytedance.pipo.iap.model.AbsIapProduct
import com.bytedance.pipo.iap.model.IapPaymentMethod
import com.bytedance.pipo.iap.solution.general.GeneralIapServiceProvider
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.rocketapi.pay.Data
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.RocketGoods
import com.google.gson.Gson
import gsdk.impl.pay.toutiao.PayErrorMapper
import gsdk.impl.pay.toutiao.ResultCallback
import org.json.JSONObject

class V4PayQueryProductsCallback(private val callback: IPayCallback<RocketGoods>?,
                                 private val context: Context?) : Callback<V4Response> {

    companion object {
        /**
         * Posts onSuccess through runOnUiThread for an Activity, or through a main-Looper Handler
         * for an Application, whatever thread the detail result arrives on. When list is null, the
         * goods keep their server prices.
         */
        private fun handleProductDetails(
            data: Data?,
            context: Context?,
            callback: IPayCallback<RocketGoods>?,
            result: IapResult,
            list: MutableList<AbsIapProduct>?
        ) {
            V4Pay.glog?.d("gsdk_pay_service", "queryProductDetails onResponse ${Thread.currentThread().name}")
            data!!.goods?.forEach { good ->
                val product = list?.firstOrNull { detail -> detail.productId == good.productId }
                if (product != null) {
                    V4Pay.glog?.d("gsdk_pay_service", "queryProductDetails onResponse - ${product.price}")
                    good.currencyType = product.priceCurrencyCode
                    // Store micros are divided by 10000, so 4990000 becomes 499; priceDesc takes
                    // the store's formatted price string.
                    good.price = (product.priceAmountMicros / 10000)
                    good.priceDesc = product.price
                    good.discountPrice = (product.priceAmountMicros / 10000)
                }
            }
            val rocketGoods = RocketGoods(
                GSDKError(
                    0,
                    "success",
                    0,
                    "success"
                ), data
            )
            // productId -> price description, reported for the goods list
            val jsonObject = JSONObject()
            data.goods?.forEach {
                // Goods without a productId are left out of the report, since each JSON entry
                // needs a key.
                if (it.productId != null) {
                    jsonObject.put(it.productId, it.priceDesc)
                }
            }
            ResultCallback.instance.reportGoodsList(jsonObject.toString())

            if (context is Activity) {
                context.runOnUiThread { callback?.onSuccess(rocketGoods) }
            } else if (context is Application) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post { callback?.onSuccess(rocketGoods) }
            }
        }
    }

    override fun onResponse(call: Call<V4Response>?, response: SsResponse<V4Response>?) {
        // An empty or missing data string skips decryption and goes straight to the failure
        // report.
        if (!response?.body()?.data.isNullOrEmpty()) {
            // the goods list arrives encoded and encrypted
            val result = V4Pay.payService.decodeAndDecrypt(response?.body()?.data!!)
            // A null decrypt result is reported as a failure and passed to queryProductsFailed
            // before returning, so no detail query is made.
            val data = if (result != null) {
                val data = Gson().fromJson(String(result), Data::class.java)
                ResultCallback.instance.report("1", 0, "success", String(result))
                data
            } else {
                ResultCallback.instance.report(
                    "0",
                    response.body()?.code,
                    response.body()?.msg ?: response?.body()?.msg,
                    ""
                )
                V4Pay.queryProductsFailed(callback, response)
                return
            }
            // A null productId is sent as an empty string rather than dropped.
            val skus = data?.goods?.map { good -> good.productId ?: "" }

            // The details are requested for the GOOGLE payment method, and the lambda carries the
            // parsed data into handleProductDetails.
            GeneralIapServiceProvider.instance.service.queryProductDetails(
                IapPaymentMethod.GOOGLE,
                skus!!,
                false, { result, list ->
                    handleProductDetails(data, context, callback, result, list)
                })
        } else {
            ResultCallback.instance.report(
                "0",
                response?.body()?.code,
                response?.body()?.msg ?: response?.body()?.msg,
                ""
            )
            V4Pay.queryProductsFailed(callback, response)
        }
    }

    override fun onFailure(call: Call<V4Response>, t: Throwable) {
        V4Pay.glog?.d("gsdk_pay_service", "queryProducts onFailure, thread:${Thread.currentThread().name}")
        // The mapped error's code and message are reported first, then returned in a RocketGoods
        // that has no data.
        val error = PayErrorMapper.toPipoError(context, call.request()?.url ?: "", t)
            ?: PipoErrorHelper.errorFactory.create(PipoError(ErrorCodes.ERROR_393001, t.message))
        ResultCallback.instance.report("0", error.errorCode, error.errorMessage, "")
        callback?.onFailed(
            RocketGoods(
                GSDKError(
                    error.errorCode, error.errorMessage, error.extraError, error.extraMessage
                ), null
            )
        )
    }
}

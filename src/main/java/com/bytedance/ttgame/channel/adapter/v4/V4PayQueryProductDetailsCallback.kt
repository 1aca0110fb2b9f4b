/*
 * Adapts the result of an IAP product detail query into the map that an IChannelCallback expects.
 * On result code 0, each product is copied into a RocketProductInfo and the list is sent as data
 * with status 0. Otherwise, status 1 is sent with ERROR_399000 and the IAP message.
 */
package com.bytedance.ttgame.channel.adapter.v4

import com.bytedance.pipo.game.api.ErrorCodes
import com.bytedance.pipo.iap.common.ability.IapResult
import com.bytedance.pipo.iap.model.AbsIapProduct
import com.bytedance.pipo.service.manager.iap.QueryProductDetailsCallback
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.rocketapi.pay.RocketProductInfo

class V4PayQueryProductDetailsCallback(private val callback: IChannelCallback<Map<String, Any>>?) : QueryProductDetailsCallback {

    override fun onResponse(result: IapResult, skuDetailsList: MutableList<AbsIapProduct>?) {
        V4Pay.glog?.d(V4Pay.TAG, "queryProductDetails, onResponse, result->$result, details->$skuDetailsList")
        V4Pay.glog?.d(V4Pay.TAG, "queryProductDetails, onResponse, thread ${Thread.currentThread().name}")
        if (result.code == 0) {
            val products = mutableListOf<RocketProductInfo>()
            // A null list still gives a success with an empty data list.
            skuDetailsList?.forEach { skuDetail ->
                V4Pay.glog?.d(V4Pay.TAG, "queryProductDetails, detail->$skuDetail")
                with(skuDetail){
                    val tmpInfo = RocketProductInfo()
                    tmpInfo.productId = productId
                    // Dividing micros by 10000 gives hundredths of the currency unit, so 1990000
                    // micros (1.99) becomes 199; discountPrice gets the same value.
                    tmpInfo.priceAmountMicros = priceAmountMicros / 10000
                    tmpInfo.currency = priceCurrencyCode
                    tmpInfo.price = price
                    tmpInfo.discountPrice = priceAmountMicros / 10000
                    products += tmpInfo
                }
            }
            val results = mutableMapOf<String, Any>("code" to 0,
                "data" to products)
            callback?.onResult(0, results)
        } else {
            callback?.onResult(1, mutableMapOf<String, Any>(
                "code" to ErrorCodes.ERROR_399000,
                "message" to (result.message ?: "")
            ))
        }
    }
}

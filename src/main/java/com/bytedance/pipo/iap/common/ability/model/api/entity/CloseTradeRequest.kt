/*
 * Sends a close-trade call for an order and reports it to TradeMonitor. execute builds a
 * CloseTradeInfo from the OrderData and IapResult and wraps it in a CloseTradeRequest, whose biz
 * content is that info serialized by Gson. It then passes the request to the trade service with
 * the order's host and product id. The response callback reports success or failure to
 * TradeMonitor together with the elapsed time.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import com.bytedance.pipo.iap.common.ability.AbilityRegistry
import com.bytedance.pipo.iap.common.ability.IapResult
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.iap.common.ability.monitor.TradeMonitor
import com.bytedance.pipo.iap.common.ability.util.CommonParams
import com.bytedance.pipo.iap.model.AbsResult
import com.bytedance.pipo.payment.common.lib.callback.ResponseCallback
import com.bytedance.pipo.payment.common.lib.support.PaymentSdk
import com.google.gson.Gson

class CloseTradeRequest(val info: CloseTradeInfo) : BaseRequest() {
    override fun getBizContent(): String {
        return Gson().toJson(info)
    }

    companion object {
        @JvmStatic
        fun execute(payRequest: OrderData, result: IapResult, actor: Actor) {
            val reason = CloseReason.fromIapResult(result, actor.name)
            val info = CloseTradeInfo(
                    payRequest.merchantId,
                    payRequest.uid,
                    payRequest.orderId,
                    reason,
                    CommonParams.getCommonParams(payRequest)
            )
            val req = CloseTradeRequest(info)
            // The base merchantId is otherwise null, and toParams only emits merchant_id when it
            // is set, so it is copied from the info.
            req.merchantId = req.info.merchantId
            PaymentSdk.instance().logger().log("CloseTradeRequest", "close trade,  iap result:$result")
            // Timing starts before the first monitor report, so the elapsed value also includes
            // that call.
            val time = System.currentTimeMillis()
            TradeMonitor.report(payRequest, reason)
            AbilityRegistry.instance().tradeService().closeTrade(payRequest.requestHost, req,
                    payRequest.productId.orEmpty(), object : ResponseCallback<CloseTradeData> {
                override fun onSuccess(response: CloseTradeData) {
                    // The response body is not inspected here, and each onSuccess is reported as
                    // IapResult(0).
                    TradeMonitor.report(payRequest, IapResult(0), System.currentTimeMillis() - time)
                }

                override fun onFailed(result: AbsResult) {
                    TradeMonitor.report(payRequest, IapResult.fromAbsResult(result), System.currentTimeMillis() - time)
                }
            })
        }
    }
}

/*
 * Converts an IAP purchase lookup for a single product into the channel API's result and record
 * types, then forwards them to an IQueryPurchaseOrderCallback. The IapResult fields are always
 * copied into an IIapResult. The purchase record is copied field by field only when one was found;
 * otherwise the callback gets null along with the same result.
 */
package com.bytedance.ttgame.channel.adapter.v4

import android.util.Log
import com.bytedance.pipo.iap.common.ability.IapResult
import com.bytedance.pipo.iap.model.AbsIapChannelOrderData
import com.bytedance.pipo.service.manager.iap.QueryPurchaseByProductCallback
import com.bytedance.ttgame.channelapi.IIapResult
import com.bytedance.ttgame.channelapi.IQueryPurchaseOrderCallback
import com.bytedance.ttgame.channelapi.IapPurchaseRecord

class V4PayQueryPurchaseByProductIdCallback(private val callback: IQueryPurchaseOrderCallback?) : QueryPurchaseByProductCallback {

    override fun onResponse(iapResult: IapResult, abstractPurchaseHistoryRecord: AbsIapChannelOrderData?) {
        Log.i(V4Pay.TAG, "queryPurchaseByProductId, onResponse, result->$iapResult, purchase->$abstractPurchaseHistoryRecord")
        val gsdkIapResult = IIapResult()
        gsdkIapResult.isSuccess = iapResult.isSuccess
        gsdkIapResult.mCode = iapResult.code
        gsdkIapResult.mMessage = iapResult.message
        gsdkIapResult.mDetailCode = iapResult.detailCode
        // isSuccess is passed through unchanged, so a null record does not by itself mean the
        // lookup failed.
        if (abstractPurchaseHistoryRecord == null) {
            callback?.onResponse(gsdkIapResult, null)
        } else {
            val purchaseRecord = IapPurchaseRecord()
            purchaseRecord.isOrderStateSuccess = abstractPurchaseHistoryRecord.isOrderStateSuccess
            purchaseRecord.rawChannelOrderData = abstractPurchaseHistoryRecord.rawChannelOrderData
            purchaseRecord.mProductId = abstractPurchaseHistoryRecord.productId
            purchaseRecord.mSelfOrderId = abstractPurchaseHistoryRecord.selfOrderId
            purchaseRecord.mMerchantUserId = abstractPurchaseHistoryRecord.merchantUserId
            purchaseRecord.mIsSubscription = abstractPurchaseHistoryRecord.isSubscription
            purchaseRecord.mChannelOrderId = abstractPurchaseHistoryRecord.channelOrderId
            // The acknowledgement flag, signature and original JSON are copied unchanged, with no
            // parsing or checks here.
            purchaseRecord.mIsAckEd = abstractPurchaseHistoryRecord.isAcknowledged
            purchaseRecord.mSignature = abstractPurchaseHistoryRecord.signature
            purchaseRecord.mOriginalJson = abstractPurchaseHistoryRecord.originalJson
            purchaseRecord.mObAccount = abstractPurchaseHistoryRecord.obAccount
            purchaseRecord.mObProfile = abstractPurchaseHistoryRecord.obProfile
            purchaseRecord.mPurchaseTime = abstractPurchaseHistoryRecord.purchaseTime
            // orderState is copied alongside isOrderStateSuccess; this mapping does not derive
            // either one from the other.
            purchaseRecord.orderState = abstractPurchaseHistoryRecord.orderState
            callback?.onResponse(gsdkIapResult, purchaseRecord)
        }
    }
}

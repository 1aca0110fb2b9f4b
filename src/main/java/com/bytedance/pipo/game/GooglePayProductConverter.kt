/*
 * Turns Google Play product listings into the app's ProductInfo records and price fields.
 * queryProductDetails runs an in-app query and, from inside its listener, a subscription query.
 * Results therefore arrive through two nested asynchronous callbacks, and the caller's callback
 * fires last with both kinds in one list. mergeProductPrices copies in-app prices onto server
 * goods matched by product id, and fillPayInfo sets a PayInfo price from a subscription's offers.
 * Micro amounts are divided by 10000 throughout, so 1,990,000 micros (1.99 in the currency)
 * becomes 199.
 */
package com.bytedance.pipo.game

import android.text.TextUtils
import android.util.Log

import com.bytedance.pipo.game.api.GameResult
import com.bytedance.pipo.game.api.GoogleProductDetails
import com.bytedance.pipo.game.api.PayInfo
import com.bytedance.pipo.game.api.ProductDetail
import com.bytedance.pipo.game.api.ProductInfo
import com.bytedance.pipo.game.api.ProductList
import com.bytedance.pipo.game.api.ProductsResponse
import com.bytedance.pipo.game.api.SubscriptionDetail
import com.bytedance.pipo.game.impl.net.NetLogger
import com.bytedance.pipo.game.impl.source.BillingService

fun queryProductDetails(productIds: List<String>, callback: ProductsCallback?) {
    NetLogger.log("{GooglePay}", "queryProductDetails $productIds")
    // The second argument picks the query kind: this call passes 2 and is answered through
    // onQueryInApp, while the nested call passes 3 and is answered through onQuerySubs. The result
    // code is only logged, so the flow goes on with whatever details list arrived.
    GooglePayClient.getInstance().queryProducts("not_main", 2, productIds, "", object : ProductQueryListener {
        override fun onQueryInApp(result: GameResult, productDetails: List<GoogleProductDetails>?) {
            NetLogger.log(BillingService.TAG, "onQueryInApp $result, $productDetails")

            // The list is mutable because subscription items are appended to it later, so in-app
            // products always come before subscriptions in the delivered list.
            val productInfoList = mapInAppDetails(productDetails)

            GooglePayClient.getInstance().queryProducts("not_main", 3, productIds, "", object : ProductQueryListener {
                override fun onQuerySubs(result: GameResult, subsDetails: List<ProductDetail>?) {
                    NetLogger.log(BillingService.TAG, "onQuerySubs $result, $subsDetails")
                    val subItems = mapSubscriptionDetails(subsDetails)
                    // For each subscription, the first offer without an image URL supplies the
                    // description, currency, price and a default discount price. The first offer
                    // with an image URL then replaces only the discount price, so with no such
                    // offer discountPrice equals price.
                    subItems.forEach { subitem ->
                        Log.d(BillingService.TAG, "sub product id: " + subitem.productId)
                        val item = ProductInfo()
                        item.productId = subitem.productId
                        if (subitem.subscriptionOfferDetails != null) {
                            val items = subitem.subscriptionOfferDetails!!.filter {offer ->  TextUtils.isEmpty(offer.imageUrl)}
                            if (items != null && items.isNotEmpty()) {
                                items[0]?.let {
                                    if (it.prices != null){
                                        // Only the first price of the chosen offer is read, and
                                        // description receives the store's formatted price text
                                        // rather than product text.
                                        it.prices?.get(0)?.let {
                                            item.description = it.formattedPrice
                                            item.currency = it.currencyCode
                                            item.price = it.amountMicros / 10000
                                            item.discountPrice = it.amountMicros / 10000
                                        }
                                    }
                                }
                            }
                        }
                        // entries with an image URL override the discount price
                        if (subitem.subscriptionOfferDetails != null) {
                            val items = subitem.subscriptionOfferDetails!!.filter {offer ->  !TextUtils.isEmpty(offer.imageUrl)}
                            if (items != null && items.isNotEmpty()) {
                                items[0]?.let {
                                    if (it.prices != null){
                                        it.prices?.get(0)?.let {
                                            item.discountPrice = it.amountMicros / 10000
                                        }
                                    }
                                }
                            }
                        }
                        productInfoList.add(item)
                    }
                    // This runs only when onQuerySubs is called, so if the subscription query
                    // never reports back, the caller is never notified. A null callback drops the
                    // result.
                    callback?.onProductsLoaded(productInfoList)
                }
            })
        }
    })
}

/**
 * Mutates and returns the same products object that was passed in; the in-app details serve only
 * as a lookup table keyed by product id.
 */
fun mergeProductPrices(products: ProductsResponse, googlePayResult: GameResult, productDetails: List<GoogleProductDetails>?): ProductsResponse {
    val productInfoList = mapInAppDetails(productDetails)
    val productList = ProductList()
    productList.code = googlePayResult.code
    productList.message = googlePayResult.message
    productList.products = productInfoList
    // firstOrNull makes the first detail win when ids repeat, and goods with no matching detail
    // keep their existing values.
    products.data?.goods?.forEach { goods ->
        productList.products?.firstOrNull { it.productId == goods.productId }?.let { info ->
            goods.currencyType = info.currency
            goods.price = info.price / 10000
            goods.priceDesc = info.description
            goods.discountPrice = info.price / 10000
        }
    }
    return products
}

/**
 * A null input yields an empty mutable list rather than null, so callers can append to and iterate
 * the result without checks. Price and discountPrice start out equal.
 */
private fun mapInAppDetails(productDetails: List<GoogleProductDetails>?): MutableList<ProductInfo> {
    if (productDetails == null) {
        return ArrayList()
    }
    val list = ArrayList<ProductInfo>(productDetails.size)
    productDetails.forEach {

        val item = ProductInfo()
        item.productId = it.productId
        item.currency = it.currency
        item.description = it.description
        item.price = it.priceMicros / 10000
        item.discountPrice = it.priceMicros / 10000

        list.add(item)
    }
    return list
}

/**
 * Copies each ProductDetail into a SubscriptionDetail and rebuilds offers and prices as new
 * mutable lists; a null input gives an empty list.
 */
private fun mapSubscriptionDetails(subsDetails: List<ProductDetail>?): List<SubscriptionDetail> {
    if (subsDetails == null) {
        return ArrayList()
    }
    val list = ArrayList<SubscriptionDetail>(subsDetails.size)
    subsDetails.forEach { subitem ->
        val item = SubscriptionDetail()

        item.productId = subitem.productId
        item.priceCurrency = subitem.priceCurrency
        item.title = subitem.title
        item.tags = subitem.tags

        item.subscriptionOfferDetails = subitem.subscriptionOfferDetails.map { offer ->
            val sub = SubscriptionDetail.SubscriptionItem()
            sub.imageUrl = offer.imageUrl
            sub.labels = offer.labels
            sub.sku = offer.sku
            sub.name = offer.name
            // Each price keeps its raw amountMicros, and the division by 10000 happens only when
            // queryProductDetails reads it.
            sub.prices = offer.prices.map {
                val price = SubscriptionDetail.SubscriptionPrice()
                price.quantity = it.quantity
                price.billingPeriod = it.billingPeriod
                price.currencyCode = it.currencyCode
                price.priceType = it.priceType
                price.amountMicros = it.amountMicros
                price.formattedPrice = it.formattedPrice
                price
            }.toMutableList()
            sub
        }.toMutableList()
        list.add(item)
    }
    return list
}

/**
 * A null detail leaves payInfo untouched. Otherwise the first price of the first imageless offer
 * is written, then overwritten by the first price of the first offer with an image URL when one
 * exists.
 */
fun fillPayInfo(productDetail: ProductDetail?, payInfo: PayInfo) {
    if (productDetail == null) return

    productDetail.subscriptionOfferDetails?.filter {offer ->  TextUtils.isEmpty(offer.imageUrl)}?.let {
        if (it.isNotEmpty()) {
            it[0]?.prices?.get(0)?.let {
                payInfo.price = it.amountMicros / 10000
                payInfo.currency = it.formattedPrice
            }
        }
    }

    // entries with an image URL take precedence when present
    productDetail.subscriptionOfferDetails?.filter {offer ->  !TextUtils.isEmpty(offer.imageUrl)}?.let {
        if (it.isNotEmpty()) {
            it[0]?.prices?.get(0)?.let {
                payInfo.price = it.amountMicros / 10000
                payInfo.currency = it.formattedPrice
            }
        }
    }
}

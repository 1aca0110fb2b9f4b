/*
 * Converts pay API records into the bridge's model types: Goods become GMProductModel and
 * AccumulAtion become GMProductAccumulation. Fields are copied positionally into each constructor.
 * Nested activity-product and detail lists are mapped element by element, and a null nested list
 * stays null rather than becoming empty.
 */
package com.bytedance.ttgame.module.account.bridge.model

import com.bytedance.ttgame.rocketapi.pay.AccumulAtion
import com.bytedance.ttgame.rocketapi.pay.ActivityProduct
import com.bytedance.ttgame.rocketapi.pay.Detail
import com.bytedance.ttgame.rocketapi.pay.Goods

fun transformGoods(goods: List<Goods>): List<GMProductModel> {

    // The result has the same size and order as the input, so an empty goods list gives an empty
    // list.
    return goods.map {
        // The arguments are positional, so their order must match GMProductModel's constructor.
        // The active flag becomes true only when product.active is exactly 1; 0, 2 or any other
        // value gives false.
        GMProductModel(
            it.aid, it.productId, it.productName, it.price, it.priceDesc, it.currencyType,
            it.status, it.createTime, it.updateTime, it.goodsType, it.extra, it.activityProducts?.map { product: ActivityProduct ->
                GMProductActivity(
                    product.activityId, product.activityType, product.gift, product.startTime,
                    product.endTime, product.version, product.active == 1, product.coinNumber,
                    product.itemId, product.itemNumber, product.desc
                )
            }, it.discountPrice
        )
    }
}

fun transformAccumulAtion(accumulAtions: List<AccumulAtion>): List<GMProductAccumulation> {

    return accumulAtions.map {
        // When details is null, null is passed here rather than an empty list. Each Detail copies
        // four fields into GMProductAccumulationDetail.
        GMProductAccumulation(
            it.activityId, it.currentSum, it.startTime,
            it.endTime, it.version, it.gift, it.details?.map { detail: Detail ->
                GMProductAccumulationDetail(
                    detail.itemId, detail.coinNumber, detail.itemNumber, detail.levelConfig
                )
            }
        )
    }
}

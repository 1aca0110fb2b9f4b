/*
 * Tells whether a purchase query was started automatically or by a user action.
 */
package com.bytedance.ttgame.rocketapi.pay;

public enum QueryPurchaseReason {
    // sdk自动查询
    AUTOMATIC,
    // 用户主动行为触发
    USER_ACTION,
}

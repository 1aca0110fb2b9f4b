/*
 * Mutable record of one purchase, held in public fields: platform and channel order ids, the
 * merchant pass-through string, subscription and acknowledgement flags, the signature with its raw
 * JSON, and the purchase time. Nothing here checks the fields against each other, so
 * isOrderStateSuccess and the int orderState are set independently.
 */
package com.bytedance.ttgame.rocketapi.pay;

public class RocketPurchaseRecord {
    // 是否订单成功
    public boolean isOrderStateSuccess = false;
    // 渠道订单数据
    public Object rawChannelOrderData;
    // 平台商品ID
    public String mProductId;
    // 【自有唯一订单号】（GSDK创建，用于发货,游戏接入方无需关心）
    public String mSelfOrderId;
    // 商户自定义字符串（游戏接入方透传参数, 通过查询订单或回调接口告知游戏服，用于发货）
    public String mMerchantUserId;
    // 是否包年包月类商品
    public boolean mIsSubscription;
    // 渠道订单号（第三方渠道订单号）
    public String mChannelOrderId;
    // 是否已经确认了订单有效
    public boolean mIsAckEd;
    // 验证签名
    public String mSignature;
    // 原始Json数据
    public String mOriginalJson;
    // 原生独立账号id
    public String mObAccount;
    // 角色信息（包括游戏id、区服和角色id）
    public String mObProfile;
    // 购买时间
    public long mPurchaseTime;

    // 订单状态
    public int orderState;

    /**
     * Wraps each String field in single quotes and prints rawChannelOrderData through its own
     * toString; any null field appears as null.
     */
    @Override
    public String toString() {
        return "RocketPurchaseRecord{"
                + "isOrderStateSuccess=" + isOrderStateSuccess
                + ", rawChannelOrderData=" + rawChannelOrderData
                + ", mProductId='" + mProductId + '\''
                + ", mSelfOrderId='" + mSelfOrderId + '\''
                + ", mMerchantUserId='" + mMerchantUserId + '\''
                + ", mIsSubscription=" + mIsSubscription
                + ", mChannelOrderId='" + mChannelOrderId + '\''
                + ", mIsAckEd=" + mIsAckEd
                + ", mSignature='" + mSignature + '\''
                + ", mOriginalJson='" + mOriginalJson + '\''
                + ", mObAccount='" + mObAccount + '\''
                + ", mObProfile='" + mObProfile + '\''
                + ", mPurchaseTime=" + mPurchaseTime
                + ", orderState=" + orderState
                + '}';
    }
}

/*
 * Mutable record of one in-app purchase, whose public fields are filled directly by the code that
 * builds it, with a toString that lists every field.
 */
package com.bytedance.ttgame.channelapi;

public class IapPurchaseRecord {
    /**
     * Stored independently of orderState; nothing in this class keeps the two consistent.
     */
    public boolean isOrderStateSuccess = false;
    /**
     * Untyped object from the channel; toString prints "null" for it when absent and otherwise its
     * own toString.
     */
    public Object rawChannelOrderData;

    public String mProductId;
    public String mSelfOrderId;
    public String mMerchantUserId;
    public boolean mIsSubscription;

    public String mChannelOrderId;
    public boolean mIsAckEd;
    public String mSignature;
    public String mOriginalJson;

    public String mObAccount;
    public String mObProfile;
    public long mPurchaseTime;
    public int orderState;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null';
        // mSignature and mOriginalJson appear in full.
        return "IapPurchaseRecord{" +
                "isOrderStateSuccess=" + isOrderStateSuccess +
                ", rawChannelOrderData=" + (rawChannelOrderData == null ? "null" : rawChannelOrderData.toString()) +
                ", mProductId='" + mProductId + '\'' +
                ", mSelfOrderId='" + mSelfOrderId + '\'' +
                ", mMerchantUserId='" + mMerchantUserId + '\'' +
                ", mIsSubscription=" + mIsSubscription +
                ", mChannelOrderId='" + mChannelOrderId + '\'' +
                ", mIsAckEd=" + mIsAckEd +
                ", mSignature='" + mSignature + '\'' +
                ", mOriginalJson='" + mOriginalJson + '\'' +
                ", mObAccount='" + mObAccount + '\'' +
                ", mObProfile='" + mObProfile + '\'' +
                ", mPurchaseTime=" + mPurchaseTime +
                ", orderState=" + orderState +
                '}';
    }
}

/*
 * Holds the response of a product query: a status code and message, plus a list of ProductInfo and
 * a list of SubscriptionDetail.
 */
package com.bytedance.pipo.game.api;

import java.util.List;

public class ProductList {

    /**
     * Stays 0 when never set.
     */
    private int code;
    private String message;
    private List<ProductInfo> productInfoList;
    private List<SubscriptionDetail> subscriptionInfoList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public List<SubscriptionDetail> getSubscriptionInfoList() {
        return subscriptionInfoList;
    }

    public void setSubscriptionInfoList(List<SubscriptionDetail> subscriptionInfoList) {
        this.subscriptionInfoList = subscriptionInfoList;
    }

    /**
     * A null list prints as nothing after its key. For example, code 0, message ok and both lists
     * null give ProductList{code=0, message='ok', productInfoList=, subscriptionInfoList=}.
     */
    @Override
    public String toString() {
        return "ProductList{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", productInfoList=" + (productInfoList == null ? "" : productInfoList.toString()) +
                ", subscriptionInfoList=" + (subscriptionInfoList == null ? "" : subscriptionInfoList.toString()) +
                '}';
    }

}

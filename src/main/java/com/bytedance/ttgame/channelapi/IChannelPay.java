/*
 * Defines the payment contract a channel integration implements, covering setup, product queries,
 * order payment, purchase lookups, minors limits and a generic JSON action channel. A channel must
 * implement six methods: isBsdkPay, init, registerExtraPayCallback, queryProductDetails,
 * payOnSuccess and adaptGoodsForCurrency. The other methods have defaults that return an empty
 * string, false or null, or do nothing. A default that does nothing never invokes the callback it
 * is given, so a caller waiting on pay, queryProducts or the minors methods gets no result from a
 * channel that does not override them. The integer constants are codes exchanged with callers.
 */
package com.bytedance.ttgame.channelapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.pay.RocketProductInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 该接口定义了渠道包支付模块标准，由渠道接入方实现
 * 接入方需要实现所有目前未实现默认方法的抽象方法
 */
public interface IChannelPay {

    /**
     * Pay status codes; 102 and 103 mark progress inside rocketPay and 206 marks that no payment
     * took place.
     */
    public static final int PAY_ERR_CODE_SHARK = 101;
    // rocketPay 支付时建单成功
    public static final int PAY_ERR_CODE_CREATE_ORDER_SUCC = 102;
    // rocketPay 开始支付
    public static final int PAY_ERR_CODE_START_PAY = 103;
    // rocketPay没有进行支付
    public static final int PAY_ERR_CODE_CANCEL = 206;

    /**
     * Its value 201 falls in the same range as PAY_ERR_CODE_CANCEL (206), so compare it only
     * against action identifiers and never against pay codes.
     */
    public static final int ACTION_SAMSUNG_SET_IAP_MODE = 201;

    // 渠道是否为b包，true-b包，false-c包
    boolean isBsdkPay();

    /**
     * Unlike IChannelAccount.init, this has no default, so every channel must supply its own
     * initialization and report it through callback.
     */
    void init(Context context, String channel, IChannelCallback<String> callback);

    /**
     * A no-op by default, so compensation for an order happens only in channels that override
     * this.
     */
    default void compensate(String orderId, String orderInfo, String ext) {

    }

    /**
     * 获取额外的支付参数
     */
    default String getExtraParams() {
        // Returns an empty string rather than null when a channel adds no extra parameters.
        return "";
    }

    /**
     * 获取渠道详情页Path
     * 支持渠道详情页支付的渠道需要返回渠道
     */
    default String getChannelGoodsDetailPath() {
        // The empty default pairs with isChannelDetailPathPay returning false; a channel enabling
        // detail-page pay overrides both together.
        return "";
    }

    /**
     * 获取指定渠道详情页支付标志位
     */
    default boolean isChannelDetailPathPay() {
        // False by default, matching the empty path from getChannelGoodsDetailPath.
        return false;
    }

    /**
     * 获取指定渠道Application生命周期回调
     */
    default Application.ActivityLifecycleCallbacks getLifecycleCallback() {
        // Null means the channel has no lifecycle callbacks, so callers must skip registration
        // when they get null.
        return null;
    }

    /**
     * 注册额外的支付回调
     */
    void registerExtraPayCallback(IChannelCallback<Map<String, Object>> callback);

    /**
     * 通用接口调起方法
     */
    default void generalAction(org.json.JSONObject params) {
        //do nothing
    }

    /**
     *  监听渠道接口的通用回调
     */
    default void registerGeneralCallback(IChannelCallback<JSONObject> callBack) {
        // Delivers one JSONObject built on the spot; if put throws, the exception is printed and
        // swallowed and the callback stays uncalled.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("code", Integer.MIN_VALUE);
            jsonObject.put("payload", "just test");

            // Result code 0 accompanies the inner code Integer.MIN_VALUE, so a listener that reads
            // only the outer code sees success.
            callBack.onResult(0, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渠道支付发起接口
     */
    default void pay(Activity activity, RocketPayInfo payInfo, String extra, IPayCallback<RocketPayResult> callback) {
        // do nothing
    }

    /**
     * 发起渠道支付
     */
    default void launchChannelPay(Activity activity, RocketPayInfo payInfo, String extra,
            IChannelCallback<ChannelPayResult> callback) {
        // do nothing
    }

    /**
     * 查询rocket商品信息
     */
    default void queryProducts(Context context, QueryGoodsParams params, IPayCallback<RocketGoods> callback) {
        // do nothing
    }

    /**
     * 查询商品数据
     */
    void queryProductDetails(List<String> productIds, IChannelCallback<Map<String, Object>> callback);

    /**
     * 获取商品列表
     */
    default void getProductsList(IChannelCallback<List<RocketProductInfo>> callback) {
        // do nothing
    }

    /**
     * 建单成功后发起渠道支付
     */
    void payOnSuccess(Activity context, String orderId, RocketPayInfo payInfo, IChannelCallback<ChannelPayResult> channelCallback);

    /**
     * 按货币适配商品信息
     */
    void adaptGoodsForCurrency(RocketGoods itemList, IChannelCallback<RocketGoods> callback);

    /**
     * 按商品ID查询购买记录
     */
    default void queryPurchaseByProductId(String productId, int productType, IQueryPurchaseOrderCallback callback) {
        // do nothing
    }

    /**
     * 向渠道侧注册领奖回调
     */
    default void registerRewardsOutside(IChannelCallback<List<String>> callback) {
        // do nothing
    }

    /**
     * 查询Google Play国家码
     */
    default void queryGooglePlayCountryCodeAsync(Context context, IChannelCallback<IQueryCountryCodeResult> callback) {
        // do nothing
    }

    // + --------------------------- 未成年相关 ---------------------------------

    /**
     * 获取未成年人标签
     */
    default void getV2MinorLimit(String orderId, IMinorsCallback callback) {
        // do nothing
    }

    /**
     * 上报未成年人标签
     */
    default void setMinorLimit(String orderId, String limitMap, IMinorsCallback callback) {
        // do nothing
    }

    /**
     * 传递onActivityResult生命周期方法
     */
    default void onActivityResult(int requestCode, int resultCode, Intent data){}

}

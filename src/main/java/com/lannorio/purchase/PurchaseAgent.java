/*
 * Picks the single purchase implementation at runtime. createInstance reads a configured class
 * name, builds that class by reflection, and falls back to DefaultPurchaseAgent when the name is
 * empty or loading fails. getInstance then hands out the same object, so createInstance must run
 * first. Subclasses supply goods queries, payment and extra-callback registration, and the other
 * hooks do nothing unless overridden.
 */
package com.lannorio.purchase;

import android.content.Context;
import android.util.Log;

import com.lannorio.android.OasisUtilHelp;

import purchase.DefaultPurchaseAgent;

/**
 * 支付Agent类，三方继承该类来实现各自的支付接口
 */
public abstract class PurchaseAgent {
    private static PurchaseAgent instance;

    static public PurchaseAgent createInstance(Context context) {
        assert instance == null;

        try {
            String className = OasisUtilHelp.getConfigClassName("purchase_agent_class");
            Log.i("PurchaseAgent", "Start to create the PurchaseAgent: " + className);
            if (className.length() > 0) {
                Class<?> purchaseAgent = Class.forName(className);
                Log.i("PurchaseAgent", "Create the PurchaseAgent: " + className);
                // newInstance needs a public no-argument constructor. A missing class, a missing
                // constructor, or a class that is not a PurchaseAgent throws here and is caught
                // below.
                instance = (PurchaseAgent) purchaseAgent.newInstance();

            }
        } catch (Exception e) {
            Log.e("PurchaseAgent", "Create PurchaseAgent failed.", e);
        }

        // Also reached when the configured name is empty. If createInstance runs again and loading
        // fails, the earlier instance is kept rather than replaced by a default.
        if (instance == null) {
            Log.i("PurchaseAgent", "Create default PurchaseAgent.");
            instance = new DefaultPurchaseAgent();
        }

        return instance;
    }

    static public PurchaseAgent getInstance() {
        assert instance != null;

        return instance;
    }

    // 第三方需要实现的接口
    /**
     * 查询商品列表
     */
    public abstract void queryGoods(String json, CommonListener listener);

    /**
     * 发起支付
     */
    public abstract void pay(String json, CommonListener listener);

    /**
     * 注册独立运营支付回调
     */
    public abstract void registerExtraPayCallback(CommonListener listener);

    // 补单接口
    public void compensate(String uid, String SDKuid, String gameZone) {

    }

    /**
     * 是否使用BSDK支付
     */
    public boolean isBsdkPay() {
        return true;
    }

    /**
     * 查询商品信息
     */
    public void queryProductInfoFromGoogle(String json, CommonListener listener) {
    }

    // v2最多圈存多少天
    public void getV2MinorLimit(String uid, CommonListener listener) {
    }

    // v2圈存更新
    public void setV2MinorLimit(String uid, String days, CommonListener listener) {

    }

}

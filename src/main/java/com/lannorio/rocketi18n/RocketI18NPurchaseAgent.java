/*
 * Adapts purchase calls that arrive as JSON strings to the Rocket payment, goods, product, minors
 * and account APIs. It turns each SDK result back into a JSON string for a CommonListener,
 * together with a success flag. Each request method converts its input, makes one SDK call and
 * forwards Gson's serialization of the callback object. queryGoods also finds each goods price
 * that starts with a digit and prefixes it with a currency symbol, looked up in currencyMap by the
 * goods' currency code. In queryGoods and queryProductInfoFromGoogle, input that fails to parse is
 * answered at once with false and a fixed error JSON, and the SDK is not called.
 */
package com.lannorio.rocketi18n;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.pay.RocketProductInfo;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.android.OasisApplication;
import com.lannorio.purchase.CommonListener;
import com.lannorio.purchase.PurchaseAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RocketI18NPurchaseAgent extends PurchaseAgent {
    /**
     * Log tag used by every method and callback here.
     */
    private static String TAG = "RocketI18NPurchaseAgent";

    /**
     * Maps a three-letter currency code to the text that queryGoods puts before a bare numeric
     * price. Some values already end in a space and queryGoods adds another, so "ALL" with "100"
     * becomes "Lek  100", with two spaces.
     */
    HashMap<String, String> currencyMap = new HashMap<String, String>() {{
        put("AED", "Dhs.");
        put("AFA", "؋");
        put("ALL", "Lek ");
        put("AMD", "֏");
        put("ANG", "ƒ");
        put("AOA", "Kz ");
        put("ARS", "$");
        put("ATS", "öS ");
        put("AUD", "$");
        put("AWG", "ƒ");
        put("AZN", "₼");
        put("BAM", "KM ");
        put("BBD", "Bds$ ");
        put("BDT", "Tk ");
        put("BEF", "BEF ");
        put("BGN", "лв");
        put("BHD", "د.ب");
        put("BIF", "FBu ");
        put("BMD", "$");
        put("BND", "$");
        put("BOB", "$b");
        put("BRL", "R$");
        put("BSD", "$");
        put("BTN", "BTN ");
        put("BWP", "P");
        put("BYR", "p. ");
        put("BZD", "$");
        put("CAD", "CA$");
        put("CDF", "FC ");
        put("CHF", "CHF ");
        put("CLP", "$");
        put("CNY", "¥");
        put("COP", "$");
        put("CRC", "₡");
        put("CUP", "$");
        put("CVE", "$");
        put("CYP", "£");
        put("CZK", "Kč");
        put("DEM", "DM ");
        put("DJF", "DJF ");
        put("DKK", "kr.");
        put("DOP", "$");
        put("DZD", "DA");
        put("ECS", "S.");
        put("EEK", "kr");
        put("EGP", "£");
        put("ERN", "NKf ");
        put("ESP", "Ptas");
        put("ETB", "BR");
        put("EUR", "€");
        put("FIM", "mk");
        put("FJD", "FJ$");
        put("FKP", "£");
        put("FRF", "Fr");
        put("GBP", "£");
        put("GEL", "GEL ");
        put("GHS", "₵");
        put("GIP", "£");
        put("GMD", "GMD ");
        put("GNF", "FG");
        put("GRD", "GRD ");
        put("GTQ", "Q.");
        put("GWP", "GWP ");
        put("GYD", "$");
        put("HKD", "HK$");
        put("HNL", "L");
        put("HRK", "kn");
        put("HTG", "G");
        put("HUF", "Ft");
        put("IDR", "Rp.");
        put("IEP", "£");
        put("ILS", "₪");
        put("INR", "₹");
        put("IQD", "د.ع");
        put("IRR", "﷼");
        put("ISK", "kr");
        put("ITL", "L.");
        put("JMD", "$");
        put("JOD", "JD");
        put("JPY", "¥");
        put("KES", "Ksh");
        put("KGS", "лв");
        put("KHR", "៛");
        put("KMF", "KMF ");
        put("KPW", "₩");
        put("KRW", "₩");
        put("KWD", "ك");
        put("KYD", "$");
        put("KZT", "₸");
        put("LAK", "₭");
        put("LBP", "ل.ل");
        put("LKR", "₨");
        put("LRD", "$");
        put("LSL", "LSL ");
        put("LTL", "Lt");
        put("LUF", "F");
        put("LVL", "Ls");
        put("LYD", "LD ");
        put("MAD", "MAD ");
        put("MDL", "MDL ");
        put("MGF", "MF");
        put("MKD", "ден");
        put("MMK", "K");
        put("MNT", "₮");
        put("MOP", "MOP$");
        put("MRO", "MRO ");
        put("MTL", "Lm");
        put("MUR", "Rs");
        put("MVR", "MVR ");
        put("MWK", "MK ");
        put("MXN", "$");
        put("MYR", "RM");
        put("MZN", "Mt");
        put("NAD", "$");
        put("NGN", "₦");
        put("NIO", "C$");
        put("NLG", "ƒ");
        put("NOK", "kr");
        put("NPR", "Rs.");
        put("NZD", "$");
        put("OMR", "RO");
        put("PAB", "B/.");
        put("PEN", "S/.");
        put("PGK", "K");
        put("PHP", "₱");
        put("PKR", "Rs");
        put("PLN", "zł");
        put("PTE", " $");
        put("PYG", "Gs");
        put("QAR", "﷼ ");
        put("RON", "lei");
        put("RSD", "РСД");
        put("RUB", "₽");
        put("RWF", "RWF ");
        put("SAC", "SAC ");
        put("SAR", "﷼");
        put("SBD", "$");
        put("SCR", "₨");
        put("SDG", "LSd");
        put("SDP", "SDP ");
        put("SEK", "kr");
        put("SGD", "$");
        put("SHP", "£");
        put("SIT", "SIT ");
        put("SKK", "Sk");
        put("SLL", "Le ");
        put("SOS", "S");
        put("SRG", "SRG ");
        put("STD", "DB");
        put("SVC", "¢");
        put("SYP", "£");
        put("SZL", "E");
        put("THB", "Bt");
        put("TJR", "TJR ");
        put("TJS", "TJS ");
        put("TMM", "T");
        put("TND", "TND ");
        put("TOP", "$");
        put("TPE", "TPE ");
        put("TRY", "TL");
        put("TTD", "TT$");
        put("TWD", "NT$");
        put("TZS", "TZs");
        put("UAH", "UAH ");
        put("UGX", "UGX");
        put("USD", "$");
        put("UYU", "$");
        put("UZS", "лв");
        put("VEF", "Bs.");
        put("VND", "₫");
        put("VUV", "VT");
        put("WST", "WST ");
        put("XAF", "$");
        put("XCD", "$");
        put("XOF", "XOF ");
        put("XPF", "XPF ");
        put("YER", "﷼ ");
        put("YUN", "YUN ");
        put("ZAR", "R");
        put("ZMK", "ZMK ");
        put("ZRN", "ZRN ");
        put("ZWD", "Z$");
    }};

    /**
     * Deserializes the pay request JSON straight into RocketPayInfo with Gson, so the JSON keys
     * must match that class's field names; unknown keys are ignored and missing ones stay at their
     * defaults. Logging the parsed object back as JSON shows what Gson actually picked up.
     * Malformed JSON throws out of pay instead of reaching the listener.
     */
    private static RocketPayInfo CastPayInfo(String payInfo) {
        Logger.i(TAG, "CastPayInfo: : " );
        Gson gson = new Gson();
        RocketPayInfo rocketPayInfo = gson.fromJson(payInfo, RocketPayInfo.class);
        Logger.i(TAG, gson.toJson(rocketPayInfo));
        return rocketPayInfo;
    }

    @Override
    public void pay(String params, final CommonListener listener) {
        Logger.i(TAG, "click pay params:" + params);
        // CastPayInfo runs as an argument, so parsing happens before the SDK is called; the SDK
        // gets whichever activity ActivityManager reports at this moment.
        final Activity currentActivity = ActivityManager.getActivity();

        Rocket.getInstance().pay(
                currentActivity,
                CastPayInfo(params),
                new IPayCallback<RocketPayResult>() {

                    @Override
                    public void onSuccess(RocketPayResult data) {
                        // A null result is dropped, and the listener gets no call at all for this
                        // attempt.
                        if (data == null) {
                            return;
                        }
                        // The listener is optional; when it is present, it gets the whole
                        // RocketPayResult as Gson JSON with true.
                        if (listener != null) {
                            String result = (new Gson()).toJson(data);
                            Logger.i(TAG, "Pay Success " + result);
                            listener.onResult(true, result);
                        }
                    }

                    @Override
                    public void onFailed(RocketPayResult data) {
                        if (data == null) {
                            return;
                        }
                        if (listener != null) {
                            String result = (new Gson()).toJson(data);
                            // Failures are logged at error level, unlike the extra-pay callback
                            // below, which logs both outcomes at info.
                            Logger.e(TAG, "Pay Failed " + result);
                            listener.onResult(false, result);
                        }
                    }
                }
        );
    }

    @Override
    public void queryGoods(String params, final CommonListener listener) {
        Logger.i(TAG, "queryGoods params:" + params);
        QueryGoodsParams queryGoodsParams = new QueryGoodsParams();
        String roleId;
        String sdkOpenId;
        String serverId;
        try {
            // All three keys are required. A missing key or non-JSON input throws JSONException,
            // which ends the call with a fixed params error before the SDK is queried. The JSON
            // key openId is what feeds the SDK's sdkOpenId.
            JSONObject jsonParams = new JSONObject(params);
            roleId = jsonParams.getString("roleId");
            sdkOpenId = jsonParams.getString("openId");
            serverId = jsonParams.getString("serverId");
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(false, "{\"message\":\"params error\"}");
            }
            return;
        }
        queryGoodsParams.setRoleId(roleId);
        queryGoodsParams.setSdkOpenId(sdkOpenId);
        queryGoodsParams.setServerId(serverId);
        // The goods query uses the application context, while pay passes the current activity.
        Context context = OasisApplication.getApplicationContext();
        Rocket.getInstance().queryGoods(context, queryGoodsParams, new IPayCallback<RocketGoods>() {
            @Override
            public void onSuccess(RocketGoods data) {
                // The SDK object is converted through Gson text into org.json, so its nested goods
                // list can be edited in place before it is sent on.
                String dataStr = new Gson().toJson(data);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(dataStr);
                    // Expects the shape {data:{goods:[...]}}. If either level is missing, the
                    // lookup throws, the catch logs it, and the unedited dataJson is still sent
                    // with true.
                    JSONArray goodsInfoList = dataJson.getJSONObject("data").getJSONArray("goods");
                    for (int idx = 0; idx < goodsInfoList.length(); idx++) {
                        JSONObject curGoodsObj = goodsInfoList.getJSONObject(idx);
                        String curPriceDesc = curGoodsObj.optString("price_desc");
                        // optString returns an empty string for a missing key, and charAt(0)
                        // throws on it. The catch then stops the loop, so goods after that entry
                        // keep their original text while earlier ones stay rewritten.
                        char priceFirst = curPriceDesc.charAt(0);
                        if (priceFirst >= '0' && priceFirst <= '9') {
                            //數字開頭，要添加幣別顯示
                            String curCurrencyType = curGoodsObj.getString("currency_type");
                            String currencyPrefix = currencyMap.get(curCurrencyType);
                            // Example: price_desc "4.99" with currency_type "USD" becomes "$
                            // 4.99", while "HK$12" starts with a letter and is left unchanged.
                            curGoodsObj.put("price_desc", currencyPrefix + " " + curPriceDesc);
                        }
                    }
                }catch (Exception e){
                    Logger.e(TAG, "queryGoods parse RocketGoods error:" + e.getMessage());
                    e.printStackTrace();
                }
                if (listener != null) {
                    // dataJson stays null only when dataStr is not a JSON object. For example, a
                    // null data makes Gson produce the text null; then that raw string is sent,
                    // still flagged as success.
                    if (dataJson != null) {
                        listener.onResult(true, dataJson.toString());
                    } else {
                        Logger.w(TAG, "RocketGoods format changed!!!");
                        listener.onResult(true, dataStr);
                    }
                }
            }

            @Override
            public void onFailed(RocketGoods data) {
                // On failure the RocketGoods object is forwarded as is, with no price rewriting.
                String dataStr = new Gson().toJson(data);
                if (listener != null) {
                    listener.onResult(false, dataStr);
                }
            }
        });
    }

    /**
     * Accepts a JSON array of product ids. Each element is converted with toString, so a number
     * 1001 becomes "1001" and a nested object becomes its JSON text.
     */
    @Override
    public void queryProductInfoFromGoogle(String productIds, final CommonListener listener) {
        List<String> productList = new ArrayList<String>();
        try {
            JSONArray jsonArray = new JSONArray(productIds);
            int len = jsonArray.length();

            for(int i = 0; i != len; ++i) {
                productList.add(jsonArray.get(i).toString());
            }
        } catch(JSONException e) {
            // Input that is not a JSON array is answered with errorCode 9999, and the SDK is not
            // queried.
            listener.onResult(false, "{\"errorCode\":9999,\"msg\":\"params error\"}");
            e.printStackTrace();
            return;
        }

        // An empty array still reaches the SDK, as an empty list.
        Rocket.getInstance().queryProducts(productList, new IQueryProductsCallback() {
            @Override
            public void onSuccess(List<RocketProductInfo> data) {
                if (listener != null) {
                    String dataString = new Gson().toJson(data);
                    listener.onResult(true, dataString);
                }
            }

            @Override
            public void onFailed(GSDKError data) {
                if (listener != null) {
                    String dataString = new Gson().toJson(data);
                    listener.onResult(false, dataString);
                }
            }
        });
    }

    @Override
    public void registerExtraPayCallback(final CommonListener listener) {
        // Hands the SDK a callback without starting any request. Whatever results the SDK later
        // passes to it reach this listener, logged as compensate events, with null results skipped
        // as in pay.
        Rocket.getInstance().registerExtraPayCallback(new IPayCallback<RocketPayResult>() {
            @Override
            public void onSuccess(RocketPayResult data) {
                if (data == null) {
                    return;
                }
                if (listener != null) {
                    String result = (new Gson()).toJson(data);
                    Logger.i(TAG, "compensate Success " + result);
                    listener.onResult(true, result);
                }
            }

            @Override
            public void onFailed(RocketPayResult data) {
                if (data == null) {
                    return;
                }
                if (listener != null) {
                    String result = (new Gson()).toJson(data);
                    Logger.i(TAG, "compensate failed " + result);
                    listener.onResult(false, result);
                }
            }
        });
    }

    @Override
    public void setV2MinorLimit(String accessToken, String openId, final CommonListener listener) {
        // Token and openId go to the SDK unchanged. The reply string passes through as is, and a
        // null reply becomes "{}", so the listener never receives null on success.
        Rocket.getInstance().setV2MinorLimit(accessToken, openId, new IMinorsCallback() {
            @Override
            public void onSuccess(String data) {
                if (listener != null) {
                    listener.onResult(true, data != null ? data : "{}");
                }
            }

            @Override
            public void onFailed(GSDKError error) {
                if (listener != null) {
                    String result = (new Gson()).toJson(error);
                    listener.onResult(false, result);
                }
            }
        });
    }

    @Override
    public void getV2MinorLimit(String openId, final CommonListener callback) {
        // Same reply handling as setV2MinorLimit: the SDK string passes through, null becomes
        // "{}", and errors are sent as Gson JSON of GSDKError.
        Rocket.getInstance().getV2MinorLimit(openId, new IMinorsCallback() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onResult(true, data != null ? data : "{}");
                }
            }

            @Override
            public void onFailed(GSDKError error) {
                if (callback != null) {
                    String result = (new Gson()).toJson(error);
                    callback.onResult(false, result);
                }
            }
        });
    }

    @Override
    public boolean isBsdkPay() {
        // Answered synchronously from the account component; no listener is involved.
        return Rocket.getInstance().getComponent(IAccountService.class).isBsdkPay();
    }

    @Override
    public void compensate(String channelId, String uid, String extraData){
        // The arguments go straight to the SDK, and nothing is reported back to the caller.
        Rocket.getInstance().compensate(channelId, uid, extraData);
    }
}

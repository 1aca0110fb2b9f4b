// Stand-in for the publisher SDK's goods list; Gson sends it as {"gsdkError":…,"data":{"goods":[…]}}.
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RocketGoods {
    public GSDKError gsdkError;
    public Data data;

    public RocketGoods(GSDKError gsdkError, Data data) {
        this.gsdkError = gsdkError;
        this.data = data;
    }

    public static class Data {
        public List<Goods> goods;
    }

    public static class Goods {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("price_desc")
        public String priceDesc;
        @SerializedName("currency_type")
        public String currencyType;
    }
}

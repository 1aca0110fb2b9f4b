// Stand-in for the publisher SDK's pay result; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

public class RocketPayResult {
    public GSDKError gsdkError;
    public String productId;
    public String orderId;
    public String status;

    public RocketPayResult(GSDKError gsdkError, String productId, String orderId, String status) {
        this.gsdkError = gsdkError;
        this.productId = productId;
        this.orderId = orderId;
        this.status = status;
    }
}

/*
 * Declares an HTTP endpoint that creates a payment order by form-posting an encrypted message to
 * the order path.
 */
package com.bytedance.ttgame.channel.pay.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import gsdk.impl.pay.DEFAULT.OrderResponse;

public interface IOrderApi {

    /**
     * The boolean is passed through AddCommonParam, and encryptMsg is sent as the form field
     * encrypt_msg.
     */
    @FormUrlEncoded
    @POST("v3/m_pay/order")
    Call<OrderResponse> createOrder(@AddCommonParam boolean withCommonParams, @Field("encrypt_msg") String encryptMsg);

}

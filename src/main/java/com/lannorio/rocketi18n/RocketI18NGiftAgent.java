/*
 * Redeems gifts through Rocket's `ICDKeyService` and reports each outcome to `GiftListener` as a
 * success flag plus a JSON string made by Gson. `getCDKeyGift` sends a code with role and server.
 * `getLinkGift` sends `activity_id`, `process_id` and `from_h5`, which `onCreate` takes from the
 * launching activity's deep link. Those fields must be set by `onCreate` before `getLinkGift`
 * runs; otherwise the ids are null and `from_h5` keeps the constructor's false. Link-gift failures
 * are reported as `LinkGiftResult` JSON with a code and a message.
 */
package com.lannorio.rocketi18n;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.cdkey.api.CDKeyInfo;
import com.bytedance.ttgame.module.cdkey.api.CDkeyExchangeResult;
import com.bytedance.ttgame.module.cdkey.api.GMGiftExchangeResult;
import com.bytedance.ttgame.module.cdkey.api.GMUserInfo;
import com.bytedance.ttgame.module.cdkey.api.ICDKeyService;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.gift.GiftAgent;
import com.lannorio.gift.GiftListener;

public class RocketI18NGiftAgent extends GiftAgent {

    //是否是从H5的GM礼包界面跳转过来的标志位
    public  boolean from_h5;
    /**
     * Query parameters from the deep link, null when absent. When the intent carries no data,
     * `onCreate` resets only `from_h5` and leaves these two as they were.
     */
    public  String  activity_id;
    public  String  process_id ;

    public RocketI18NGiftAgent(){ from_h5 = false; }

    @Override
    public void getCDKeyGift(String code, String roleID, String server,final GiftListener giftListener) {
        Logger.i(TAG, "getCDKeyGift");
        CDKeyInfo cdKeyInfo = new CDKeyInfo(code,roleID,server);
        Rocket.getInstance().getComponent(ICDKeyService.class)
                .cdkeyExchange(cdKeyInfo, new ICDKeyService.CDKeyExchangeCallback() {
                    @Override
                    public void onSuccess(CDkeyExchangeResult cdkeyExchangeResult) {
                        String json = new Gson().toJson(cdkeyExchangeResult);
                        giftListener.onGetGift(true,json);
                    }

                    @Override
                    public void onFail(GSDKError error) {
                        String json = new Gson().toJson(error);
                        giftListener.onGetGift(false,json);
                    }
                });
    }

    @Override
    public void getLinkGift(String roleID, String server,final GiftListener giftListener) {
        Logger.i(TAG,"getLinkGift");
        // The three fields are read now, so a later `onCreate` does not change a request already
        // sent.
        final GMUserInfo gmUserInfo = new GMUserInfo(activity_id,process_id, from_h5);
        gmUserInfo.setRoleID(roleID);
        gmUserInfo.setServerId(server);
        Rocket.getInstance().getComponent(ICDKeyService.class)
                .gmGiftExchange(gmUserInfo, new ICDKeyService.ExchangeCallback() {
                    @Override
                    public void onSuccess(GMGiftExchangeResult.DataBean dataBean) {
                        // Three outcomes: a null `dataBean` gives code -999 with a fixed message;
                        // null rewards give code -999 with the process serialized as the message;
                        // otherwise the serialized rewards are sent with true.
                        if(dataBean == null){
                            Logger.i(TAG,"getLinkGift failed because data is null.");
                            LinkGiftResult result = new LinkGiftResult(-999,
                                    "getLinkGift failed because data is null.");
                            String json = new Gson().toJson(result);
                            giftListener.onGetGift(false,json);
                        }else {
                            if(dataBean.getRewards() == null) {
                                Logger.i(TAG,"getLinkGift failed because data.getRewards() returns null.");
                                Gson gson = new Gson();
                                String processJson = gson.toJson(dataBean.getProcess());
                                // `msg` holds a JSON string, so it is escaped inside the outer
                                // JSON. If the process serializes to `{"a":1}`, the listener gets
                                // `{"code":-999,"msg":"{\"a\":1}"}`.
                                LinkGiftResult result = new LinkGiftResult(-999,processJson);
                                String json = gson.toJson(result);
                                giftListener.onGetGift(false, json);
                            }else {
                                String json = new Gson().toJson(dataBean.getRewards());
                                giftListener.onGetGift(true, json);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        // The service's own error code and message are passed through.
                        LinkGiftResult result = new LinkGiftResult(code,errorMsg);
                        String json = new Gson().toJson(result);
                        giftListener.onGetGift(false,json);
                    }
                });
    }

    /**
     * Gson writes its two fields as "code" and "msg"; a null `msg` is left out, because Gson skips
     * nulls by default.
     */
    private class LinkGiftResult{

        private  int code;
        private  String msg;

        public LinkGiftResult(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 解析deeplink数据，首先判断是否存在，存在后再判断是否由gmgift这个host来打开的
        Intent intent = ActivityManager.getActivity().getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getHost();
            // Exact, case-sensitive host match; a null host gives false.
            from_h5 = "gmgift".equals(host);
            activity_id = uri.getQueryParameter("activity_id");
            process_id = uri.getQueryParameter("process_id");
        }else {
            from_h5 = false;
        }
    }

}

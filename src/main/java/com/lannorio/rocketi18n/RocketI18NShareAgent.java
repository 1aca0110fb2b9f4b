/*
 * Bridges share requests to the Rocket share service. shareContent turns a JSON parameter string
 * into a TTShareData builder through getShareDataBuilderWithParam. It attaches an OasisShareResult
 * that reports the final outcome to the ShareListener, and for panel shares it adds a callback for
 * a cancelled panel. It then posts the actual share call to the main thread. Outcomes reach the
 * listener as a success flag plus a JSON string, and the activity results and permission results
 * the host receives are passed on to the share service.
 */
package com.lannorio.rocketi18n;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTDYAnchorAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareDouYinExtendModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.rocketapi.Rocket;
import com.google.gson.Gson;
import com.lannorio.Logger.Logger;
import com.lannorio.android.ActivityManager;
import com.lannorio.share.ShareAgent;
import com.lannorio.share.ShareListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RocketI18NShareAgent extends ShareAgent {

    private static final String TAG = "RocketI18NShareAgent";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Rocket.getInstance()
                .getComponent(IShareService.class)
                .handleShareResultOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Uses the activity that ActivityManager reports as current, not one supplied by the
        // caller.
        Rocket.getInstance().getComponent(IShareService.class).onRequestPermissionsResult(
                ActivityManager.getActivity(), requestCode, permissions, grantResults);
    }

    /**
     * usePanel is used twice: it decides whether the panel-cancel callback is installed, and it is
     * passed to the service's shareContent call. Unparseable params are reported at once, and all
     * other outcomes are reported through the callbacks.
     */
    @Override
    public void shareContent(String params, final boolean usePanel , final ShareListener shareListener) {
        Logger.i(TAG, "shareContent: " + params);
        final TTShareData.Builder shareDataBuilder = getShareDataBuilderWithParam(params);
        // A null builder means the params were not valid JSON or a key had the wrong type. The
        // listener gets false with "{}" and nothing is shared.
        if(shareDataBuilder == null){
            if(shareListener != null){
                shareListener.onShareResult(false,"{}");
            }
            Logger.i(TAG, "shareContent: params error");
            return;
        }
        // OasisShareResult reports the final share outcome and is set on every request, with or
        // without a panel.
        shareDataBuilder.setEventCallback(new OasisShareResult(shareListener));
        if(usePanel){
            // Only panel shares get this callback, which handles the panel being dismissed by a
            // cancel.
            shareDataBuilder.setPanelActionCallback(new OnTTPanelActionCallback.EmptyPanelActionCallback() {
                @Override
                public void onPanelDismissByShareCanel(TTShareResult result) {
                    super.onPanelDismissByShareCanel(result);

                    Gson gson = new Gson();
                    String shareResultStr = gson.toJson(result);

                    try {
                        JSONObject jsonObject = new JSONObject(shareResultStr);
                        // Overwrites the serialized shareType with the channel name that
                        // TTShareItemType.getChannel returns for it.
                        jsonObject.put("shareType", TTShareItemType.getChannel(result.shareType));
                        shareResultStr = jsonObject.toString();
                    } catch (Exception e){
                        Logger.e(TAG, "json params error.");
                    } finally {
                        // Runs even when the JSON step fails, so a cancel is reported as false
                        // every time. If the channel could not be added, the listener gets the raw
                        // Gson string.
                        if(shareListener != null){
                            shareListener.onShareResult(false,shareResultStr);
                        }
                    }

                }
            });
        }

        // The data is built on the calling thread and held in a final variable so the posted
        // Runnable can use it.
        final TTShareData shareData = shareDataBuilder.build();
        // The service call is posted to the main looper, so shareContent returns before the share
        // actually starts.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Rocket.getInstance().getComponent(IShareService.class).shareContent(shareData, usePanel);
            }
        });
    }


    /**
     * Parses the params JSON and maps its keys onto a TTShareContentModel, then wraps the model in
     * a TTShareData builder bound to the current activity. Every key is optional, and an absent
     * key leaves its setter uncalled. Any JSONException returns null, for example malformed text
     * or a present key of the wrong type.
     */
    private TTShareData.Builder getShareDataBuilderWithParam(String paramsJson){
        String shareType = null, title = null, content = null, webPageUrl = null,
                thumbImgUrl = null, thumbnailUr = null, videoUrl = null, imageUrl = null,
                panelId = null, contentType = null;

        ArrayList<String> hashTags = null;
        TTDYMicroAppInfo ttdyMicroAppInfo = null;
        TTDYAnchorAppInfo ttdyAnchorAppInfo = null;

        try {
            JSONObject params = new JSONObject(paramsJson);

            if(params.has("title")){
                title = params.getString("title");
                Logger.i(TAG, "title: " + title);
            }

            if(params.has("content")){
                content = params.getString("content");
                Logger.i(TAG, "content: " + content);
            }

            if(params.has("linkUrl")){
                webPageUrl = params.getString("linkUrl");
                Logger.i(TAG, "linkUrl: " + webPageUrl);
            }

            if(params.has("thumbImageUrl")){
                thumbImgUrl = params.getString("thumbImageUrl");
                Logger.i(TAG, "thumbImageUrl: " + thumbImgUrl);
            }

            if(params.has("ThumbnailUr")){
                thumbnailUr = params.getString("ThumbnailUr");
                Logger.i(TAG, "ThumbnailUr: " + thumbnailUr);
            }

            if(params.has("imageUrl")){
                imageUrl = params.getString("imageUrl");
                Logger.i(TAG, "imageUrl: " + imageUrl);
            }

            if(params.has("VideoUrl")){
                videoUrl = params.getString("VideoUrl");
                Logger.i(TAG, "VideoUrl: " + videoUrl);
            }

            // The Douyin extension (tags, micro-app info and anchor info) is built only when
            // hasTags is present. The microApp and AnchorAppInfoExtra keys are read from the top
            // level of params, not from inside hasTags, and are ignored when hasTags is absent.
            if(params.has("hasTags")){

                // getJSONObject throws if hasTags is not an object, and that makes the whole
                // method return null.
                JSONObject hasTags = params.getJSONObject("hasTags");
                hashTags = new ArrayList<String>();
                ttdyMicroAppInfo = new TTDYMicroAppInfo();
                ttdyAnchorAppInfo = new TTDYAnchorAppInfo();
                ttdyAnchorAppInfo.setAnchorBusinessType(10);

                // Without a tags array the hashtag list stays empty, but the extension is still
                // attached. For example, {"hasTags":{"tags":["a","b"]}} gives the list ["a","b"].
                if(hasTags.has("tags")){
                    JSONArray tagArray = hasTags.getJSONArray("tags");
                    if(tagArray.length() > 0) {
                        for(int i = 0; i < tagArray.length(); i++){
                            hashTags.add(tagArray.getString(i));
                        }
                    }
                    Logger.i(TAG, "hasTags: " + Arrays.toString(hashTags.toArray()));
                }
                if(params.has("microAppId")){
                    ttdyMicroAppInfo.setAppId(params.getString("microAppId"));
                    Logger.i(TAG, "microAppId: " + params.getString("microAppId"));
                }

                if(params.has("microAppTitle")){
                    ttdyMicroAppInfo.setAppTitle(params.getString("microAppTitle"));
                    Logger.i(TAG, "microAppTitle: " + params.getString("microAppTitle"));
                }

                if(params.has("microAppUrl")){
                    ttdyMicroAppInfo.setAppUrl(params.getString("microAppUrl"));
                    Logger.i(TAG, "microAppUrl: " + params.getString("microAppUrl"));
                }

                if(params.has("microAppDescription")){
                    ttdyMicroAppInfo.setDescription(params.getString("microAppDescription"));
                    Logger.i(TAG, "microAppDescription: " + params.getString("microAppDescription"));
                }

                if(params.has("AnchorAppInfoExtra")){
                    ttdyAnchorAppInfo.setGameExtra(params.getJSONObject("AnchorAppInfoExtra"));
                    Logger.i(TAG, "AnchorAppInfoExtra:\n" + params.getJSONObject("AnchorAppInfoExtra").toString(4) + "\n");
                }
            }

            if (params.has("contentType")){
                contentType = params.getString("contentType");
                Logger.i(TAG, "contentType: " + contentType);
            }

            if(params.has("shareType")){
                shareType = params.getString("shareType");
                Logger.i(TAG, "shareType: " + shareType);
            }

            if(params.has("panelId")){
                panelId = params.getString("panelId");
                Logger.i(TAG, "panelId: " + panelId);
            }

        } catch (JSONException e) {
            // Any parse error makes the whole request fail, and no partly filled builder is
            // returned.
            e.printStackTrace();
            return null;
        }

        TTShareContentModel.Builder shareContentBuilder = new TTShareContentModel.Builder();
        if(title != null) {
            shareContentBuilder.setTitle(title);
        }

        if(content != null) {
            shareContentBuilder.setDesc(content);
        }

        if(webPageUrl != null) {
            shareContentBuilder.setWebPageUrl(webPageUrl);
        }
        // All three image keys call setImageUrl, so the last one set wins: imageUrl over
        // ThumbnailUr over thumbImageUrl. With both thumbImageUrl and imageUrl given, imageUrl is
        // used.
        if(thumbImgUrl != null) {
            shareContentBuilder.setImageUrl(thumbImgUrl);
        }
        if(thumbnailUr != null) {
            shareContentBuilder.setImageUrl(thumbnailUr);
        }
        if(imageUrl != null) {
            shareContentBuilder.setImageUrl(imageUrl);
        }
        if(videoUrl != null) {
            shareContentBuilder.setVideoUrl(videoUrl);
        }

        // The three objects are created together in the hasTags branch, so this check is true
        // exactly when hasTags was parsed.
        if(hashTags != null && ttdyMicroAppInfo != null && ttdyAnchorAppInfo != null){
            shareContentBuilder.setShareDouYinExtendModel(
                    new TTShareDouYinExtendModel(hashTags, ttdyMicroAppInfo, ttdyAnchorAppInfo)
            );
        }

        // An empty shareType string is treated like a missing one and leaves the share type unset.
        if(shareType != null && !shareType.isEmpty()) {
            shareContentBuilder.setShareType(TTShareItemType.getShareItemType(shareType));
        }

        // A missing contentType falls through to the TEXT default
        switch (contentType == null ? "" : contentType){
            case "TEXT":
                shareContentBuilder.setShareContentType(TTShareContentType.TEXT);
                break;
            case "IMAGE":
                shareContentBuilder.setShareContentType(TTShareContentType.IMAGE);
                break;
            case "VIDEO":
                shareContentBuilder.setShareContentType(TTShareContentType.VIDEO);
                break;
            // LINK maps to the service's H5 content type.
            case "LINK":
                shareContentBuilder.setShareContentType(TTShareContentType.H5);
                break;
            case "TEXT_IMAGE":
                shareContentBuilder.setShareContentType(TTShareContentType.TEXT_IMAGE);
                break;
            // Unrecognised values such as "AUDIO" also land here and become TEXT.
            default:
                Logger.w(TAG, "getShareDataBuilderWithParam: contentType in params is null, contentType is set to TEXT as default");
                shareContentBuilder.setShareContentType(TTShareContentType.TEXT);
                break;
        }

        TTShareData.Builder shareDataBuilder = new TTShareData.Builder();
        // The builder is bound to whichever activity ActivityManager reports as current when the
        // params are parsed.
        shareDataBuilder.setActivity(ActivityManager.getActivity());
        shareDataBuilder.setShareContentModel(shareContentBuilder.build());
        if(panelId != null) {
            shareDataBuilder.setPanelId(panelId);
        }

        return shareDataBuilder;
    }

    /**
     * Turns the share service's result event into one listener call, with a success flag and the
     * JSON summary built by GetResultJsonStr.
     */
    class OasisShareResult extends TTShareEventCallback.EmptyShareEventCallBack{

        private ShareListener shareListener;

        OasisShareResult(ShareListener shareListener){
            super();
            this.shareListener = shareListener;
        }

        @Override
        public void onShareResultEvent(TTShareResult result) {
            super.onShareResultEvent(result);
            Logger.i(TAG, "onShareResultEvent");
            String shareResultStr = GetResultJsonStr(result);

            GSDKError error = result.error;
            // Success requires an error object whose code is 0. A result with no error object is
            // reported as a failure.
            if(error == null || error.getCode() != 0) {
                if(shareListener != null) {
                    shareListener.onShareResult(false,shareResultStr);
                }
            } else {
                if(shareListener != null) {
                    shareListener.onShareResult(true,shareResultStr);
                }
            }
        }

        /**
         * Returns "{}" when result is null or carries no error. Otherwise it returns an object
         * with error (code, message, extra codes and additional info), detailErrorCode and the
         * shareType channel name. If a put throws, the fields added so far are kept and the rest
         * are missing.
         */
        private String GetResultJsonStr(TTShareResult result) {
            String resultStr = "{}";

            if(result != null) {
                GSDKError error = result.error;
                JSONObject resultJson = new JSONObject();

                if (error != null) {

                    try {
                        JSONObject jsonError = new JSONObject();

                        jsonError.put("code", error.getCode());
                        jsonError.put("message", error.getMessage());
                        jsonError.put("extraErrorCode", error.getExtraErrorCode());
                        jsonError.put("extraErrorMessage", error.getExtraErrorMessage());
                        jsonError.put("addtionalInfo", error.getAdditionalInfo());

                        resultJson.put("error", jsonError);
                        resultJson.put("detailErrorCode", result.detailErrorCode);
                        resultJson.put("shareType", TTShareItemType.getChannel(result.shareType));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                resultStr = resultJson.toString();
            }

            return resultStr;
        }
    }
}

// Stand-in for the publisher SDK's share request.
package com.bytedance.ttgame.module.share.api.entity;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;

public class TTShareData {
    public TTShareEventCallback eventCallback;
    public OnTTPanelActionCallback panelActionCallback;
    public Activity activity;
    public TTShareContentModel contentModel;
    public String panelId;

    public static class Builder {
        private final TTShareData data = new TTShareData();

        public Builder setEventCallback(TTShareEventCallback callback) {
            data.eventCallback = callback;
            return this;
        }

        public Builder setPanelActionCallback(OnTTPanelActionCallback callback) {
            data.panelActionCallback = callback;
            return this;
        }

        public Builder setActivity(Activity activity) {
            data.activity = activity;
            return this;
        }

        public Builder setShareContentModel(TTShareContentModel model) {
            data.contentModel = model;
            return this;
        }

        public Builder setPanelId(String panelId) {
            data.panelId = panelId;
            return this;
        }

        public TTShareData build() {
            return data;
        }
    }
}

// Stand-in for the publisher SDK's share content.
package com.bytedance.ttgame.module.share.api.entity;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

public class TTShareContentModel {
    public String title;
    public String desc;
    public String webPageUrl;
    public String imageUrl;
    public String videoUrl;
    public TTShareDouYinExtendModel douYinExtendModel;
    public TTShareItemType shareType;
    public TTShareContentType contentType;

    public static class Builder {
        private final TTShareContentModel model = new TTShareContentModel();

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            model.desc = desc;
            return this;
        }

        public Builder setWebPageUrl(String url) {
            model.webPageUrl = url;
            return this;
        }

        public Builder setImageUrl(String url) {
            model.imageUrl = url;
            return this;
        }

        public Builder setVideoUrl(String url) {
            model.videoUrl = url;
            return this;
        }

        public Builder setShareDouYinExtendModel(TTShareDouYinExtendModel extendModel) {
            model.douYinExtendModel = extendModel;
            return this;
        }

        public Builder setShareType(TTShareItemType type) {
            model.shareType = type;
            return this;
        }

        public Builder setShareContentType(TTShareContentType type) {
            model.contentType = type;
            return this;
        }

        public TTShareContentModel build() {
            return model;
        }
    }
}

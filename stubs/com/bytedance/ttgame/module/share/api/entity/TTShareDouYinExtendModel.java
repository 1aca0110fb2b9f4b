// Stand-in for the publisher SDK's Douyin share extension.
package com.bytedance.ttgame.module.share.api.entity;

import java.util.List;

public class TTShareDouYinExtendModel {
    public final List<String> hashTags;
    public final TTDYMicroAppInfo microAppInfo;
    public final TTDYAnchorAppInfo anchorAppInfo;

    public TTShareDouYinExtendModel(List<String> hashTags, TTDYMicroAppInfo microAppInfo, TTDYAnchorAppInfo anchorAppInfo) {
        this.hashTags = hashTags;
        this.microAppInfo = microAppInfo;
        this.anchorAppInfo = anchorAppInfo;
    }
}

// Stand-in for the publisher SDK's share result.
package com.bytedance.ttgame.module.share.api.entity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

public class TTShareResult {
    public GSDKError error;
    public int detailErrorCode;
    public TTShareItemType shareType;

    public TTShareResult(GSDKError error, int detailErrorCode, TTShareItemType shareType) {
        this.error = error;
        this.detailErrorCode = detailErrorCode;
        this.shareType = shareType;
    }
}

// Stand-in for the publisher SDK's share channels; the channel name is the lower-case constant name.
package com.bytedance.ttgame.module.share.api.panel;

import java.util.Locale;

public enum TTShareItemType {
    SYSTEM, FACEBOOK, MESSENGER, INSTAGRAM, TWITTER, LINE, WHATSAPP, TIKTOK;

    public static String getChannel(TTShareItemType type) {
        return type == null ? "" : type.name().toLowerCase(Locale.ROOT);
    }

    public static TTShareItemType getShareItemType(String channel) {
        for (TTShareItemType type : values()) {
            if (type.name().equalsIgnoreCase(channel)) {
                return type;
            }
        }
        return null;
    }
}

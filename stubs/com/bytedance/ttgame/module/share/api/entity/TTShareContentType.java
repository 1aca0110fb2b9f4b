// Stand-in for the publisher SDK's share content kinds.
package com.bytedance.ttgame.module.share.api.entity;

public enum TTShareContentType {
    TEXT, IMAGE, VIDEO, H5, TEXT_IMAGE
}

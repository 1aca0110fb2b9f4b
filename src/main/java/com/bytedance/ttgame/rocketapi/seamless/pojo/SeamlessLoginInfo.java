/*
 * Describes one account offered for seamless login; per ISeamlessLoginService, instances from
 * getSeamlessLoginAccounts are handed back to seamlessLogin, with token and userType returned as
 * received.
 */
package com.bytedance.ttgame.rocketapi.seamless.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the snake_case JSON keys onto these fields through SerializedName.
 */
public class SeamlessLoginInfo {
    /**
     * userId 登陆后获取
     */
    @SerializedName("user_id")
    public long userId;

    /**
     * 昵称获取
     */
    @SerializedName("nickname")
    public String nickname;

    /**
     * 头像地址获取
     */
    @SerializedName("avatar_url")
    public String avatarUrl;

    /**
     * token原样回传
     */
    @SerializedName("token")
    public String token;

    /**
     * 用户类型，原样回传
     */
    @SerializedName("user_type")
    public int userType;

    @Override
    public String toString() {
        return "SeamlessLoginInfo{"
                + "userId=" + userId
                + ", nickname='" + nickname + '\''
                + ", avatarUrl='" + avatarUrl + '\''
                + ", token='" + token + '\''
                + ", userType=" + userType
                + '}';
    }
}

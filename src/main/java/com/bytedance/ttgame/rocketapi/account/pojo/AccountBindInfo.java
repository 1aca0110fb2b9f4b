/*
 * Describes one bound account: its id, type, nickname in plain and encrypted form, avatar link,
 * mobile number, password flag and creation time, with SerializedName mapping the snake_case JSON
 * keys onto the camelCase fields for Gson.
 */
package com.bytedance.ttgame.rocketapi.account.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBindInfo implements Serializable {

    /**
     * Fixed so serialized instances still read back after compatible class changes; altering it
     * makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6661314134689547656L;

    /**
     * 账号id
     */
    @SerializedName("puid")
    public long puid;

    /**
     * 账号类型
     */
    @SerializedName("user_type")
    public int userType;

    /**
     * 账号昵称
     */
    @SerializedName("nickname")
    public String nickname;

    /**
     * 账号头像链接
     */
    @SerializedName("avatar_url")
    public String avatarUrl;

    /**
     * 绑定手机号
     */
    @SerializedName("mobile")
    public String mobile;

    /**
     * 是否已设置密码
     * */
    @SerializedName("has_pwd")
    public boolean hasPwd;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public String createTime;

    /**
     * 加密后的账号昵称
     */
    @SerializedName("encrypted_nickname")
    public String encryptedNickname;

    /**
     * Prints createTime and encryptedNickname without quotes, unlike the other String fields, and
     * labels nickname as nickName.
     */
    @Override
    public String toString() {
        return "AccountBindInfo{"
                + "puid=" + puid
                + ", userType=" + userType
                + ", nickName='" + nickname + '\''
                + ", avatarUrl='" + avatarUrl + '\''
                + ", mobile='" + mobile + '\''
                + ", hasPwd=" + hasPwd
                + ", createTime=" + createTime
                + ", encryptedNickname=" + encryptedNickname
                + '}';
    }
}

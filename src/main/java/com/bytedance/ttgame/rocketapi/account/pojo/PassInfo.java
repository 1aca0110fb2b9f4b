/*
 * Plain holder of one pass account's id, nickname, email, avatar and two int status codes, with no
 * JSON name annotations; toString prints every field.
 */
package com.bytedance.ttgame.rocketapi.account.pojo;

public class PassInfo {

    public long passId;

    public String nickname;

    public String email;

    public int subStatus;

    public int logoffStatus;

    public String avatar;

    @Override
    public String toString() {
        return "PassInfo{"
                + "passId=" + passId
                + ", nickname='" + nickname + '\''
                + ", email='" + email + '\''
                + ", subStatus=" + subStatus
                + ", logoffStatus=" + logoffStatus
                + ", avatar=" + avatar
                + '}';
    }
}

/*
 * Holds four int scene codes, 1 to 4, naming logout, logoff, deletion and switching.
 */
package com.bytedance.ttgame.rocketapi.seamless.pojo;

public class UnlinkScene {
    // 账号登出
    public static final int LOGOUT = 1;
    // 账号注销
    public static final int LOGOFF = 2;
    // 账号删除
    public static final int DELETE = 3;
    // 账号切换
    public static final int SWITCH = 4;
}

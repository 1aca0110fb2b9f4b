// Stand-in for the publisher SDK's last signed-in account record; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.account;

public class LatestUserInfo {
    public long userId;
    public int userType;
    public boolean isGuest;
    public long loginTime;
}

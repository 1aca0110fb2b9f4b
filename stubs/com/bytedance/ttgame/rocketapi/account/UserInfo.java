// Stand-in for the publisher SDK's signed-in account data; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.account;

public class UserInfo {
    public long userId;
    public String token;
    public int userType;
    public boolean isGuest;
    public long loginTime;

    public String getToken() {
        return token;
    }
}

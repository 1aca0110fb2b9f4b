// Stand-in for the publisher SDK's history-account entry; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.account;

public class ExtraData {
    public long userId;
    public int userType;
    public boolean isGuest;
    public long loginTime;
}

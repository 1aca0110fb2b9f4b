// Stand-in for the publisher SDK's latest account of a device, handed to a cloud-game session; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.account;

public class LatestUserInfoForCloudGame {
    public String deviceId;
    public long userId;
    public String token;
    public int userType;
}

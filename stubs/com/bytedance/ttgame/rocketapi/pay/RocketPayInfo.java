// Stand-in for the publisher SDK's pay request, read by Gson from the game's JSON.
package com.bytedance.ttgame.rocketapi.pay;

public class RocketPayInfo {
    public String productId;
    public String roleId;
    public String serverId;
    public String extraInfo;
}

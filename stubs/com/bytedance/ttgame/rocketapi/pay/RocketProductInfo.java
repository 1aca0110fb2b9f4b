// Stand-in for the publisher SDK's store product info; Gson sends its fields to the game.
package com.bytedance.ttgame.rocketapi.pay;

public class RocketProductInfo {
    public String productId;
    public String price;
    public String currency;
}

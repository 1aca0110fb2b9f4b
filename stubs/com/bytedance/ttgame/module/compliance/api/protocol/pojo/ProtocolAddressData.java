// Stand-in for the publisher SDK's protocol addresses; Gson sends its fields to the game.
package com.bytedance.ttgame.module.compliance.api.protocol.pojo;

public class ProtocolAddressData {
    public String protocolUrl;
    public String privacyUrl;
}

// Stand-in for the publisher SDK's cookie-consent state; Gson sends its fields to the game.
package com.bytedance.ttgame.module.compliance.api.cookie;

public class CookieResult {
    public boolean status;

    public CookieResult(boolean status) {
        this.status = status;
    }
}

// Stand-in for the publisher SDK's texts of the default rating dialog, supplied by the game.
package com.bytedance.ttgame.module.rating.api.configration;

public abstract class IRatingUIConfig {
    public abstract String getMainTitleString();

    public abstract String getNegativeBtnText();

    public abstract String getPositiveBtnText();

    public abstract String getSecondTitleString();
}

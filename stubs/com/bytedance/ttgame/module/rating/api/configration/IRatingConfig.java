// Stand-in for the publisher SDK's rating request settings, supplied by the game.
package com.bytedance.ttgame.module.rating.api.configration;

import android.content.Context;

public interface IRatingConfig {
    IRatingUIConfig defaultUIConfig();

    void goToFeedback(Context context, String gameId);

    boolean needShowDefaultDialog();

    String packageName();

    boolean serverJudge();
}

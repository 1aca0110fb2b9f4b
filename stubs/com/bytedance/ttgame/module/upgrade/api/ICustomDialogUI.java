// Stand-in for the publisher SDK's game-drawn upgrade dialog.
package com.bytedance.ttgame.module.upgrade.api;

import com.bytedance.ttgame.module.upgrade.api.model.UpgradeCheckResult;

public interface ICustomDialogUI {
    void customDialog(UpgradeCheckResult result);

    void downloadUpdate(long downloadSize, long fullSize, int downloadProcess);
}

// Stand-in for the publisher SDK's upgrade-check result; Gson sends its fields to the game.
package com.bytedance.ttgame.module.upgrade.api.model;

public class UpgradeCheckResult {
    public boolean hasUpgrade;
    public String currentVersionName;
    public long currentVersionCode;
    public String latestVersionName;
    public long latestVersionCode;
}

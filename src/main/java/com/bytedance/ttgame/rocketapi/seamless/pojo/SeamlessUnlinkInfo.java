/*
 * Carries the user id and the int scene code passed to unlinkSeamlessAccount.
 */
package com.bytedance.ttgame.rocketapi.seamless.pojo;

public class SeamlessUnlinkInfo {
    public long userId ;
    public int scene ;
}

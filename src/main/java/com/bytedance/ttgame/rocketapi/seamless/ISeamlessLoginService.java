package com.bytedance.ttgame.rocketapi.seamless;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginResult;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo;

/**
 * Fetch accounts with getSeamlessLoginAccounts, then pass one returned SeamlessLoginInfo unchanged
 * to seamlessLogin. Linking needs a finished regular login. Unlinking takes a SeamlessUnlinkInfo
 * whose scene is an UnlinkScene constant. Link and unlink report their result only as a GSDKError.
 */
public interface ISeamlessLoginService extends IModuleApi {
    /**
     * 是否开启无感登录
     */
    boolean isSeamlessLoginEnabled();
    /*
     * 获取可无感登录的账号，若没有无感登录信息则走常规登录流程
     *
     * @param activity   授权页所依赖的Activity
     * @param callback 回调
     */
    void getSeamlessLoginAccounts(Activity activity, IAccountCallback<SeamlessLoginResult> callback);

    /*
     * 无感登录接口
     *
     * @param loginInfo 用于登录的SeamlessInfo，通过 getSeamlessLoginAccounts 获取
     * @param callback  回调
     */
    void seamlessLogin(SeamlessLoginInfo loginInfo, IAccountCallback<UserInfoResult> callback);

    /*
     * 绑定无感账号，前提是用户需要先完成常规登录
     *
     * @param activity 授权页所依赖的Activity
     * @param callback 回调
     */
    void linkSeamlessAccount(Activity activity, IAccountCallback<GSDKError> callback);

    /*
     *  解绑无感账号
     *
     * @param activity 授权页所依赖的Activity
     * @param unlinkInfo 解绑信息
     * @param callback 回调
     */
    void unlinkSeamlessAccount(Activity activity, SeamlessUnlinkInfo unlinkInfo, IAccountCallback<GSDKError> callback);
}

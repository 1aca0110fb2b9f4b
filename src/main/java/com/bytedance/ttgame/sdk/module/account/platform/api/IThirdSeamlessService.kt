/*
 * Declares a module API for seamless platform login checks. Both calls take an activity and answer
 * asynchronously through a callback, with either an error object or a session-ID result.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api

import android.app.Activity
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.framework.module.spi.IModuleApi
import com.bytedance.ttgame.sdk.module.account.platform.pojo.SessionIdResult

interface IThirdSeamlessService : IModuleApi {
    /**
     * 查询账号登录校验的状态；
     */
    fun isAuthenticated(activity: Activity?, iCallback: ICallback<GSDKError>?)

    /**
     * 查询玩家在Google Play的会话ID；
     */
    fun getSessionId(activity: Activity?, iCallback: ICallback<SessionIdResult>?)
}

/*
 * Runs the seamless account flows: listing the accounts tied to a third-party authorization,
 * linking one, unlinking one, and logging in with a chosen one. Listing, linking and unlinking all
 * start in checkAuthenticated. It asks IThirdSeamlessService whether the user is authenticated,
 * then asks it for a session id, and hands the resulting SessionIdResult to a callback built for
 * that operation. That callback builds a SeamlessLoginApi request and enqueues it, then maps the
 * reply to a GSDKError. Transport failures use networkError, and server rejections use
 * convertServerError. Login with a seamless account skips the authorization chain: it resets
 * LoginStateHolder and queries user info through QueryResult.
 */
package gsdk.impl.account.toutiao

import android.app.Activity
import android.util.Log
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttgame.base.BaseResponse
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.log.GLogPathData
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.account.impl.R
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse
import com.bytedance.ttgame.module.database.api.UserInfoData
import com.bytedance.ttgame.rocketapi.account.IAccountCallback
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginInfo
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginResult
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult
import com.bytedance.ttgame.sdk.module.account.login.seamless.api.SeamlessLoginApi
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService
import com.bytedance.ttgame.sdk.module.account.platform.pojo.SessionIdResult

/**
 * @brief 基于第三方授权的seamless账号拉取、绑定、解绑与登录
 */
object SeamlessLoginManager {
    /**
     * Log tag shared by every nested callback in this object.
     */
    const val TAG = "SeamlessLoginManager"
    /**
     * Map key for the session id in the link and unlink request bodies.
     */
    const val SESSION_ID_KEY = "session_id"
    /**
     * Map key for the scene; only the unlink body uses it.
     */
    const val SCENE_KEY = "scene"

    /**
     * @description: 拉取seamless账号
     */
    fun seamlessLogin(
        activity: Activity?,
        callback: IAccountCallback<SeamlessLoginResult>?
    ) {
        // The result arrives later, after the authorization check, the session id fetch and the
        // account list request have all completed.
        checkAuthenticated(activity, LoginFetchCallback(callback))
    }

    /**
     * @description: 绑定seamless账号
     * @params: [activity, callback]
     */
    fun linkSeamlessAccount(
        activity: Activity?,
        callback: IAccountCallback<GSDKError>?
    ) {
        // Same authorization chain as seamlessLogin; LinkCallback sends the link request once a
        // session id is available.
        checkAuthenticated(activity, LinkCallback(callback))
    }

    /**
     * @description: 解绑seamless账号
     * @params: [activity, info, callback]
     */
    fun unlinkSeamlessAccount(
        activity: Activity?,
        info: SeamlessUnlinkInfo?,
        callback: IAccountCallback<GSDKError>?
    ) {
        // The caller's unlink info is captured now and read only after the session id arrives.
        checkAuthenticated(activity, UnlinkCallback(info, callback))
    }

    /**
     * Receives the outcome of the authorization chain and either requests the seamless account
     * list or forwards the failure as a SeamlessLoginResult.
     */
    class LoginFetchCallback(private val callback: IAccountCallback<SeamlessLoginResult>?) :
        ICallback<SessionIdResult> {
        override fun onSuccess(result: SessionIdResult?) {
            startAccountsRequest(result)
        }

        override fun onFailed(result: SessionIdResult?) {
            forwardFailure(result)
        }

        /**
         * Runs after a successful session id fetch; the session id passed on may still be null if
         * the result is null.
         */
        fun startAccountsRequest(result: SessionIdResult?) {
            val retrofitService: IRetrofitService? =
                ModuleManager.getService(IRetrofitService::class.java)
            val api: SeamlessLoginApi? =
                retrofitService?.createAccountBsdkRetrofit()?.create(
                    SeamlessLoginApi::class.java
                )
            val configService: IGameSdkConfigService? =
                ModuleManager.getService(IGameSdkConfigService::class.java)
            var loginId: String? = configService?.loginId
            // A missing login id is sent as an empty string rather than null.
            if (loginId == null) {
                loginId = ""
            }
            val call = api?.getSeamlessLoginAccounts(true, result?.sessionId, loginId)
            Log.d(TAG, "getSeamlessLoginAccounts start request server")
            call?.enqueue(AccountsResponseCallback(callback))
        }

        /**
         * Turns the account list reply into a SeamlessLoginResult for the caller.
         */
        class AccountsResponseCallback(private val callback: IAccountCallback<SeamlessLoginResult>?) :
            Callback<SeamlessAccountsResponse> {
            override fun onResponse(
                call: Call<SeamlessAccountsResponse>,
                response: SsResponse<SeamlessAccountsResponse>
            ) {
                val result = response.body()
                Log.d(TAG, "getSeamlessLoginAccounts request server onResponse:$result")
                // A reply counts as failed if the HTTP status is unsuccessful, the body is
                // missing, or the body reports isSuccess false; with a missing body,
                // convertServerError receives null.
                if (!response.isSuccessful || result == null || !result.isSuccess) {
                    callback?.onFailed(
                        SeamlessLoginResult().apply {
                            // The accounts response is passed to the converter typed as
                            // BaseResponse.
                            gsdkError = ModuleManager.getService(ITTAccountErrorHandleService::class.java)
                                ?.convertServerError(result as BaseResponse?)
                        }
                    )
                } else {
                    callback?.onSuccess(
                        SeamlessLoginResult().apply {
                            // A successful result carries the shared success error object
                            // alongside the data.
                            gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)
                                ?.success
                                ?.createGSDKError()
                            // Can be null even on success when the body has no data.
                            seamlessInfos = result.data?.seamlessInfos
                        }
                    )
                }
            }

            /**
             * Reached on transport-level failure; the Throwable is wrapped in the networkError
             * GSDKError.
             */
            override fun onFailure(call: Call<SeamlessAccountsResponse>, t: Throwable) {
                Log.d(TAG, "getSeamlessLoginAccounts request server onFailure:" + t.message)
                val error =
                    ModuleManager.getService(IAccountErrorHandleService::class.java)?.networkError
                        ?.createGSDKError(t)
                callback?.onFailed(
                    SeamlessLoginResult().apply {
                        gsdkError = error
                    }
                )
            }
        }

        fun forwardFailure(result: SessionIdResult?) {
            // Wraps the GSDKError from the authorization or session step, which may be null, in a
            // SeamlessLoginResult.
            callback?.onFailed(SeamlessLoginResult().apply { gsdkError = result?.gsdkError })
        }
    }

    /**
     * Link flow callback; the caller receives a GSDKError on both success and failure.
     */
    class LinkCallback(private val callback: IAccountCallback<GSDKError>?) :
        ICallback<SessionIdResult> {
        override fun onSuccess(result: SessionIdResult?) {
            startLinkRequest(result)
        }

        override fun onFailed(result: SessionIdResult?) {
            forwardFailure(result)
        }

        fun startLinkRequest(result: SessionIdResult?) {
            val retrofitService: IRetrofitService? =
                ModuleManager.getService(IRetrofitService::class.java)
            val api: SeamlessLoginApi? =
                retrofitService?.createAccountBsdkRetrofit()?.create(
                    SeamlessLoginApi::class.java
                )
            val configService: IGameSdkConfigService? =
                ModuleManager.getService(IGameSdkConfigService::class.java)
            var loginId: String? = configService?.loginId
            if (loginId == null) {
                loginId = ""
            }
            // Every value gets a non-null default. With no logged-in user and no session id, the
            // body is {token: "", session_id: "", user_type: 0, login_id: ""}.
            val paramsMap = HashMap<String, Any>()
            // The token and user type come from the user currently held by AccountResponseManager.
            val token: String? = AccountResponseManager.getInstance()?.ttUserInfo?.token
            if (token == null) {
                paramsMap["token"] = ""
            } else {
                paramsMap["token"] = token
            }
            // The else branch relies on a smart cast of result.sessionId to a non-null value.
            if (result?.sessionId == null) {
                paramsMap[SESSION_ID_KEY] = ""
            } else {
                paramsMap[SESSION_ID_KEY] = result.sessionId
            }
            val userType: Int? = AccountResponseManager.getInstance()?.ttUserInfo?.userType
            if (userType == null) {
                paramsMap["user_type"] = 0
            } else {
                paramsMap["user_type"] = userType
            }
            paramsMap["login_id"] = loginId

            val call = api?.linkSeamlessAccount(
                true, paramsMap
            )
            Log.d(TAG, "linkSeamlessAccount start request server")
            call?.enqueue(LinkResponseCallback(callback))
        }

        fun forwardFailure(result: SessionIdResult?) {
            callback?.onFailed(result?.gsdkError)
        }

        /**
         * Uses the same three-way failure test as the account list reply, but passes the bare
         * GSDKError to the caller.
         */
        class LinkResponseCallback(private val callback: IAccountCallback<GSDKError>?) :
            Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: SsResponse<BaseResponse>) {
                val result = response.body()
                Log.d(TAG, "linkSeamlessAccount request server onResponse:$result")
                if (!response.isSuccessful || result == null || !result.isSuccess) {
                    callback?.onFailed(
                        ModuleManager.getService(
                            ITTAccountErrorHandleService::class.java
                        )?.convertServerError(result)
                    )
                } else {
                    // On success the caller receives the success GSDKError rather than any data
                    // from the body.
                    val success: IAccountErrorHandleService.Success? =
                        ModuleManager.getService(IAccountErrorHandleService::class.java)
                            ?.success
                    callback?.onSuccess(success?.createGSDKError())
                }
            }

            /**
             * Network failures become the networkError GSDKError built from the Throwable.
             */
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.d(TAG, "linkSeamlessAccount request server onFailure:" + t.message)
                val error =
                    ModuleManager.getService(IAccountErrorHandleService::class.java)?.networkError
                        ?.createGSDKError(t)
                callback?.onFailed(error)
            }
        }
    }

    /**
     * Unlink flow callback; info supplies the user id and scene to unlink.
     */
    class UnlinkCallback(
        private val info: SeamlessUnlinkInfo?,
        private val callback: IAccountCallback<GSDKError>?
    ) : ICallback<SessionIdResult> {
        override fun onSuccess(result: SessionIdResult?) {
            startUnlinkRequest(result)
        }

        override fun onFailed(result: SessionIdResult?) {
            forwardFailure(result)
        }

        fun startUnlinkRequest(result: SessionIdResult?) {
            val retrofitService: IRetrofitService? =
                ModuleManager.getService(IRetrofitService::class.java)
            val api: SeamlessLoginApi? =
                retrofitService?.createAccountBsdkRetrofit()?.create(
                    SeamlessLoginApi::class.java
                )
            val configService: IGameSdkConfigService? =
                ModuleManager.getService(IGameSdkConfigService::class.java)
            var loginId: String? = configService?.loginId
            if (loginId == null) {
                loginId = ""
            }
            val paramsMap = HashMap<String, Any>()
            // Defaults are filled in with elvis operators. With info null, the body holds user_id
            // 0L (a Long) and scene 0.
            paramsMap["user_id"] = info?.userId ?: 0L
            paramsMap[SESSION_ID_KEY] = result?.sessionId ?: ""
            paramsMap[SCENE_KEY] = info?.scene ?: 0
            paramsMap["login_id"] = loginId
            // login_way is sent only in the unlink body, and an empty string replaces null.
            var loginWay: String? = configService?.loginWay
            if (loginWay == null) {
                loginWay = ""
            }
            paramsMap["login_way"] = loginWay
            val call = api?.unlinkSeamlessAccount(
                true, paramsMap
            )
            Log.d(TAG, "unlinkSeamlessAccount start request server")
            call?.enqueue(UnlinkResponseCallback(callback))
        }

        fun forwardFailure(result: SessionIdResult?) {
            callback?.onFailed(result?.gsdkError)
        }

        /**
         * Handles the unlink reply exactly as LinkResponseCallback handles the link reply.
         */
        class UnlinkResponseCallback(private val callback: IAccountCallback<GSDKError>?) :
            Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: SsResponse<BaseResponse>) {
                val result = response.body()
                Log.d(TAG, "unlinkSeamlessAccount request server onResponse:$result")
                if (!response.isSuccessful || result == null || !result.isSuccess) {
                    callback?.onFailed(
                        ModuleManager.getService(
                            ITTAccountErrorHandleService::class.java
                        )?.convertServerError(result)
                    )
                } else {
                    val success: IAccountErrorHandleService.Success? =
                        ModuleManager.getService(IAccountErrorHandleService::class.java)
                            ?.success
                    callback?.onSuccess(success?.createGSDKError())
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.d(TAG, "unlinkSeamlessAccount request server onFailure:" + t.message)
                val error =
                    ModuleManager.getService(IAccountErrorHandleService::class.java)?.networkError
                        ?.createGSDKError(t)
                callback?.onFailed(error)
            }
        }

    }

    /**
     * Common first step for the list, link and unlink flows, which differ only in the callback
     * they pass.
     */
    private fun checkAuthenticated(activity: Activity?, callback: ICallback<SessionIdResult>?) {
        //step：认证用户授权信息
        val thirdSeamlessService =
            ModuleManager.getService(IThirdSeamlessService::class.java)
        // When no seamless service is registered, the caller is failed at once with code -105022.
        // The message is a localized string, which is null if the app context is unavailable.
        if (thirdSeamlessService == null) {
            callback?.onFailed(SessionIdResult().apply {
                gsdkError = GSDKError(
                    -105022,
                    ModuleManager.getAppContext()?.resources?.getString(
                        R.string.gsdk_account_platform_plugin_not_installed
                    )
                )
            })
            return
        }
        // The service and activity are stored in AuthCheckCallback so that the session id request
        // reuses them.
        thirdSeamlessService.isAuthenticated(activity,
            AuthCheckCallback(thirdSeamlessService,
                activity,
                callback))
    }

    /**
     * Bridges the authentication check to the session id request.
     */
    class AuthCheckCallback(
        private val thirdSeamlessService: IThirdSeamlessService,
        private val activity: Activity?,
        private val callback: ICallback<SessionIdResult>?
    ) : ICallback<GSDKError> {
        override fun onSuccess(success: GSDKError?) {
            onAuthSuccess(success)
        }

        override fun onFailed(error: GSDKError?) {
            onAuthFailure(error)
        }

        /**
         * The GSDKError passed on success is not used; success only triggers getSessionId.
         */
        fun onAuthSuccess(success: GSDKError?) {
            thirdSeamlessService.getSessionId(activity, SessionIdCallback(callback))
        }

        fun onAuthFailure(error: GSDKError?) {
            // An authentication failure is wrapped so the flow callback's onFailed receives a
            // SessionIdResult.
            callback?.onFailed(SessionIdResult().apply { gsdkError = error })
        }

        /**
         * Rebuilds each SessionIdResult before passing it on. Success keeps only the session id
         * and replaces its error with the shared success error, while failure keeps only the
         * error.
         */
        class SessionIdCallback(private val callback: ICallback<SessionIdResult>?) :
            ICallback<SessionIdResult> {
            override fun onSuccess(sessionIdResult: SessionIdResult?) {
                onSessionIdSuccess(sessionIdResult)
            }

            override fun onFailed(sessionIdResult: SessionIdResult?) {
                onSessionIdFailure(sessionIdResult)
            }

            fun onSessionIdSuccess(sessionIdResult: SessionIdResult?) {
                callback?.onSuccess(
                    SessionIdResult().apply {
                        gsdkError = ModuleManager.getService(IAccountErrorHandleService::class.java)?.success?.createGSDKError()
                        sessionId = sessionIdResult?.sessionId
                    }
                )
            }

            fun onSessionIdFailure(sessionIdResult: SessionIdResult?) {
                callback?.onFailed(
                    SessionIdResult().apply { gsdkError = sessionIdResult?.gsdkError }
                )
            }
        }
    }

    /**
     * Logs in directly with a chosen seamless account. If seamlessUserInfo is null, an empty
     * UserInfoData is requested.
     */
    fun loginWithSeamlessInfo(seamlessUserInfo: SeamlessLoginInfo?, callback: IAccountCallback<TTUserInfoResult>?) {
        val dataRequest: UserInfoData = UserInfoData()
        if (seamlessUserInfo != null) {
            dataRequest.token = seamlessUserInfo.token
            dataRequest.userType = seamlessUserInfo.userType
            dataRequest.userId = seamlessUserInfo.userId
            // These two flags are set to 0 only when seamlessUserInfo is non-null.
            dataRequest.isScLogin = 0
            dataRequest.isCloudGameLogin = 0
        }
        // The holder is cleared first and then set to (0, "", false), in that order, before the
        // query is issued.
        LoginStateHolder.clear()
        LoginStateHolder.set(0, "", false)
        QueryResult.requestUserInfo(dataRequest, QueryCallback(callback))
    }

    /**
     * Maps the user info query outcome to a TTUserInfoResult for the caller.
     */
    class QueryCallback(private val callback: IAccountCallback<TTUserInfoResult>?) : ICallback<UserInfoResponse> {
        override fun onFailed(userInfoResponse: UserInfoResponse?) {
            val service: IGLogService? = ModuleManager.getService(IGLogService::class.java)
            // The failure is logged only when the log service is registered.
            if (service != null) {
                service.e("SeamlessLoginManager", GLogPathData.Builder("login").setCurrentClass("LoginHelper").setCurrentMethod("seamlessLogin").setCurrentLogic("onFailed, userInfoResponse: " + userInfoResponse).build())
            }
            val result: TTUserInfoResult = TTUserInfoResult()
            // The error is derived from the whole response, which may be null.
            val error: GSDKError? = ModuleManager.getService(ITTAccountErrorHandleService::class.java)?.convertError(userInfoResponse)
            result.gsdkError = error
            // Even on failure, any user data in the response is converted and returned along with
            // the error.
            val loginInfo = AccountResponseManager.getInstance().convertUserInfo(userInfoResponse?.data)
            result.data = loginInfo
            callback?.onFailed(result)
        }

        override fun onSuccess(userInfoResponse: UserInfoResponse?) {
            val result: TTUserInfoResult = TTUserInfoResult()
            // The success result is given data but no gsdkError.
            val loginInfo = AccountResponseManager.getInstance().convertUserInfo(userInfoResponse?.data)
            result.data = loginInfo
            callback?.onSuccess(result)
        }
    }
}

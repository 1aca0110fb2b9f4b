/*
 * Implements the seamless-service API on Google Play Games Services. One call asks the games
 * sign-in client whether the player is authenticated, and the other requests recall access to
 * obtain a session ID. Each method first reports its entry to the API monitor. It then fails at
 * once through the callback when no activity is given. Otherwise the result is delivered later
 * from a Play Games task listener, with failure codes -105064 for authentication and -105065 for
 * the session ID.
 */
package com.bytedance.ttgame.sdk.module.account.platform.google_play

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.framework.module.callback.ICallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService
import com.bytedance.ttgame.sdk.module.account.platform.pojo.SessionIdResult
import com.google.android.gms.games.PlayGames

class GooglePlaySeamlessService : IThirdSeamlessService {

    /**
     * Exposed as a plain Java field. Each API method reports its entry here before any checks, so
     * calls with a null activity are still recorded.
     */
    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()

    companion object {
        const val TAG = "GooglePlaySeamless"
    }

    /**
     * Resolves a localized message through the application context. It yields null when that
     * context is not set, so error messages built from it may be null.
     */
    private fun getString(id: Int): String? {
        return ModuleManager.appContext?.resources?.getString(id)
    }

    override fun isAuthenticated(activity: Activity?, iCallback: ICallback<GSDKError>?) {
        moduleApiMonitor.onApiEnter(
            "account:impl:platform_google_play",
            "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService",
            "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlaySeamlessService",
            "isAuthenticated",
            arrayOf("android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"),
            "void"
        )
        Log.d(TAG, "start call isAuthenticated")
        // No Play Games client can be created without an activity, so the caller gets the
        // authentication failure immediately and no task is started.
        if (activity == null) {
            Log.d(TAG, "isAuthenticated failed activity == null")
            iCallback?.onFailed(
                GSDKError(
                    -105064,
                    getString(R.string.gsdk_account_authentication_failed)
                )
            )
            return
        }

        val signInClient = PlayGames.getGamesSignInClient(activity)
        // The callback fires only when the task completes. If isAuthenticated() returns null, no
        // listener is attached and the callback is never invoked.
        signInClient.isAuthenticated()?.addOnCompleteListener { isAuthenticatedTask ->
            val isAuthenticated =
                isAuthenticatedTask.isSuccessful &&
                        isAuthenticatedTask.result.isAuthenticated
            // The && short-circuits, so a failed task's result is never read. A failed task and an
            // unauthenticated player both end in the same -105064 failure.
            if (isAuthenticated) {
                Log.d(TAG, "isAuthenticated: true")
                iCallback?.onSuccess(GSDKError(0, "success"))
            } else {
                Log.d(TAG, "isAuthenticated: false")
                iCallback?.onFailed(
                    GSDKError(
                        -105064,
                        getString(R.string.gsdk_account_authentication_failed)
                    )
                )
            }
        }
    }

    override fun getSessionId(activity: Activity?, iCallback: ICallback<SessionIdResult>?) {
        moduleApiMonitor.onApiEnter(
            "account:impl:platform_google_play",
            "com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService",
            "com.bytedance.ttgame.sdk.module.account.platform.google_play.GooglePlaySeamlessService",
            "getSessionId",
            arrayOf("android.app.Activity", "com.bytedance.ttgame.framework.module.callback.ICallback"),
            "void"
        )
        Log.d(TAG, "start call getSessionId")
        // This mirrors the guard in isAuthenticated, but the error is wrapped in a SessionIdResult
        // whose session ID stays unset.
        if (activity == null) {
            Log.d(TAG, "getSessionId failed activity == null")
            iCallback?.onFailed(
                SessionIdResult().apply {
                    gsdkError = GSDKError(
                        -105065,
                        getString(R.string.gsdk_account_session_id_not_available)
                    )
                }
            )
            return
        }
        val recallClient = PlayGames.getRecallClient(activity)
        // The recall task's result is what carries the session ID. As above, a null task means the
        // callback is never called.
        recallClient.requestRecallAccess()?.addOnCompleteListener { recallTask ->
            if (recallTask.isSuccessful && recallTask.result != null) {
                val sessionId = recallTask.result?.sessionId
                Log.d(TAG, "getSessionId success:" + sessionId)
                // TextUtils.isEmpty treats null and zero-length alike, so a successful task that
                // has no session ID still goes to onFailed.
                if (!TextUtils.isEmpty(sessionId)) {
                    iCallback?.onSuccess(SessionIdResult().apply {
                        this.sessionId = sessionId
                        gsdkError = GSDKError(0, "success")
                    })
                } else {
                    // Here the same code and localized message fill both pairs of GSDKError
                    // arguments.
                    iCallback?.onFailed(SessionIdResult().apply {
                        gsdkError = GSDKError(
                            -105065,
                            getString(R.string.gsdk_account_session_id_not_available),
                            -105065,
                            getString(R.string.gsdk_account_session_id_not_available)
                        )
                    })
                }
            } else {
                // This branch is reached when the task failed or returned a null result. In the
                // second case there is no exception, so the second message argument is null.
                Log.d(TAG, "getSessionId failed:" + recallTask.exception)
                iCallback?.onFailed(SessionIdResult().apply {
                    gsdkError = GSDKError(
                        -105065,
                        getString(R.string.gsdk_account_session_id_not_available),
                        -105065,
                        recallTask.exception?.message
                    )
                })
            }
        }
    }
}

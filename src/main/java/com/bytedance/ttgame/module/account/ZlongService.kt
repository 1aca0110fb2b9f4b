/*
 * Implements the IZlongService API by forwarding each call to a ZlongDelegate that wraps a channel
 * adapter loaded by reflection during construction. Every override first reports its entry to a
 * ModuleApiMonitor, then calls the delegate with the same arguments in the same order. If the
 * adapter class cannot be loaded or created, the delegate is still built, but around a null
 * channel. String results fall back to an empty string when the delegate is null or returns null.
 */
package com.bytedance.ttgame.module.account

import android.app.Activity
import android.content.Context
import com.bytedance.ttgame.channel.ZlongDelegate
import com.bytedance.ttgame.channelapi.IChannelZlong
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor
import com.bytedance.ttgame.rocketapi.account.IResultCallback
import com.bytedance.ttgame.rocketapi.account.IZlongService

class ZlongService : IZlongService {
    companion object {
        const val TAG = "gsdk_zlong_service"
        const val TAG_INIT = "gsdk_zlong_init"
    }

    @JvmField
    val moduleApiMonitor = ModuleApiMonitor()
    /**
     * This is a public var that init sets. Every method reaches it through a safe call, so if
     * something later sets it to null, void methods do nothing and String methods return "".
     */
    var zlongDelegate: ZlongDelegate? = null

    /**
     * This stays null when the reflective lookup in init fails, and is passed to the delegate
     * either way.
     */
    var realChannelZlong: IChannelZlong? = null

    init {
        try {
            // The adapter is looked up by name at runtime, so this class has no compile-time
            // reference to it. It is found only if it is on the runtime classpath.
            val cls = Class.forName(
                "com.bytedance.ttgame.channel.adapter.ChannelAdapterZlong"
            )
            // This needs a public no-argument constructor. If the class does not implement
            // IChannelZlong, the cast throws ClassCastException, which the catch below handles.
            realChannelZlong = cls.getConstructor().newInstance() as IChannelZlong
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line comes after the try/catch, so the delegate exists even when the adapter lookup
        // failed. In that case it receives null.
        zlongDelegate = ZlongDelegate(realChannelZlong)
    }

    override fun getDeviceId(app: Context?): String {
        // The arguments are the module key, the interface name, the implementing class name, the
        // method name, the parameter type names, and the return type name. Here that describes
        // getDeviceId(Context): String.
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "getDeviceId", arrayOf("android.content.Context"), "java.lang.String")
        // orEmpty turns both a null delegate and a null result into "", so callers never receive
        // null.
        return zlongDelegate?.getDeviceId(app).orEmpty()
    }

    override fun getChannelID(): String {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "getChannelID", arrayOf(), "java.lang.String")
        return zlongDelegate?.getChannelID().orEmpty()
    }

    override fun getECID(): String {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "getECID", arrayOf(), "java.lang.String")
        return zlongDelegate?.getECID().orEmpty()
    }

    override fun gameStarted(
        strRole: String?,
        strGameUid: String?,
        roleLevel: String?,
        serverId: String?,
        serverName: String?,
        roleName: String?,
        balance: Int,
        partyName: String?,
        vipLevel: Int,
        pushInfo: String?,
        roleCreateTime: Long?
    ) {
        // balance and vipLevel are non-null Int and are recorded as "int". roleCreateTime is
        // Long?, which is boxed on the JVM, so it is recorded as "java.lang.Long".
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "gameStarted", arrayOf("java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "int", "java.lang.String", "int", "java.lang.String", "java.lang.Long"), "void")
        // The eleven arguments are passed positionally, so their order must match the delegate's
        // gameStarted parameters.
        zlongDelegate?.gameStarted(
            strRole,
            strGameUid,
            roleLevel,
            serverId,
            serverName,
            roleName,
            balance,
            partyName,
            vipLevel,
            pushInfo,
            roleCreateTime
        )
    }

    override fun sendGameEventLog(eventID: String?, extra: String?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "sendGameEventLog", arrayOf("java.lang.String", "java.lang.String"), "void")
        zlongDelegate?.sendGameEventLog(
            eventID, extra
        )
    }

    override fun showUserCenter() {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "showUserCenter", arrayOf(), "void")
        zlongDelegate?.showUserCenter()
    }

    override fun sendExtAction(
        extraString: String?,
        type: String?,
        callback: IResultCallback<Map<String, Any>>
    ): String {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "sendExtAction", arrayOf("java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IResultCallback"), "java.lang.String")
        // If the delegate is null, this returns "" and the callback is never handed to anything,
        // so it is never invoked from here.
        return zlongDelegate?.sendExtAction(
            extraString, type, callback
        ).orEmpty()
    }

    override fun startQRLoginPC(customParams: String?, callback: IResultCallback<Map<String, Any>>) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "startQRLoginPC", arrayOf("java.lang.String", "com.bytedance.ttgame.rocketapi.account.IResultCallback"), "void")
        zlongDelegate?.startQRLoginPC(
            customParams, callback
        )
    }

    override fun getNoticeState(
        mode: Int,
        nodeName: String?,
        callback: IResultCallback<Map<String, Any>>
    ) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "getNoticeState", arrayOf("int", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IResultCallback"), "void")
        zlongDelegate?.getNoticeState(
            mode, nodeName, callback
        )
    }

    override fun rewardsPurchaseOutside(
        activity: Activity?,
        giftid: String?,
        customparams: String?
    ) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "rewardsPurchaseOutside", arrayOf("android.app.Activity", "java.lang.String", "java.lang.String"), "void")
        zlongDelegate?.rewardsPurchaseOutside(
            activity, giftid, customparams
        )
    }

    override fun initBBS(bbsparams: String?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "initBBS", arrayOf("java.lang.String"), "void")
        zlongDelegate?.initBBS(
            bbsparams
        )
    }

    override fun openBBS(
        screenOrientation: Int,
        type: String?,
        customparams: String?,
        callback: IResultCallback<Map<String, Any>>
    ) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "openBBS", arrayOf("int", "java.lang.String", "java.lang.String", "com.bytedance.ttgame.rocketapi.account.IResultCallback"), "void")
        zlongDelegate?.openBBS(
            screenOrientation, type, customparams, callback
        )
    }

    /**
     * Unlike the other callback-taking methods, this callback is nullable. It is passed through
     * unchanged, so null reaches the delegate as is.
     */
    override fun registerRewardsOutside(callback: IResultCallback<Map<String, Any>>?) {
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "registerRewardsOutside", arrayOf("com.bytedance.ttgame.rocketapi.account.IResultCallback"), "void")
        zlongDelegate?.registerRewardsOutside(
            callback
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ) {
        // Array<out String>? and IntArray? map to the JVM types String[] and int[], which is why
        // they are recorded as "java.lang.String[]" and "int[]".
        moduleApiMonitor.onApiEnter("account:impl:DEFAULT", "com.bytedance.ttgame.rocketapi.account.IZlongService",
            "com.bytedance.ttgame.module.account.ZlongService", "onRequestPermissionsResult", arrayOf("int", "java.lang.String[]", "int[]"), "void")
        zlongDelegate?.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }
}

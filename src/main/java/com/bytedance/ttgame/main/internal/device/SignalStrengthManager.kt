/*
 * Gives a signal level for the current connection. On Wi-Fi it is computed from the RSSI on each
 * call, in the range 0 to 4. Otherwise it is the last cellular level reported by the system. The
 * first call registers a signal-strength listener once, and phoneSignal is then updated by system
 * callbacks. Until the first callback arrives, a mobile reading stays at -1. The registered flag
 * and phoneSignal are shared across calls.
 */
package com.bytedance.ttgame.main.internal.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.VisibleForTesting

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.ICoreInternalService

/**
 * 获取 wifi 或者手机的信号强度
 */
object SignalStrengthManager {

    fun getSignalStrength(context: Context): Int {
        // Registration happens before the read, so later calls see values from the callbacks even
        // though this first call may not.
        registerSignalStrengthsListener(context)

        // 判断当前网络类型：wifi 或者 手机
        return if (isWifi(context)) wifiLevel else phoneSignal
    }

    /**
     * Holds -1 until a callback delivers a level, and goes back to -1 when the callback passes a
     * null strength.
     */
    private var phoneSignal = -1 // 记录手机网络信号

    private var registered = false // 是否已经注册完成

    /**
     * 注册手机网络信号的变化
     */
    private fun registerSignalStrengthsListener(context: Context) {
        if (registered) {
            return
        }
        // The flag is set before any registration call, so registration is attempted at most once
        // even if it throws.
        registered = true

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // On API 31 and above, TelephonyCallback is used with delivery on the main executor; older
        // versions use PhoneStateListener with LISTEN_SIGNAL_STRENGTHS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tm.registerTelephonyCallback(
                context.mainExecutor,
                object : TelephonyCallback(), TelephonyCallback.SignalStrengthsListener {
                    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                        calculatePhoneSignal(signalStrength)
                    }
                })
        } else {
            tm.listen(object : PhoneStateListener() {
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                    calculatePhoneSignal(signalStrength)
                }
            }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }
    }

    @VisibleForTesting
    internal fun calculatePhoneSignal(signalStrength: SignalStrength?) {
        // Any exception is swallowed, and phoneSignal then keeps its previous value.
        try {
            // 直接使用系统返回结果
            phoneSignal =  signalStrength?.level ?: -1
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * 是否为 WiFi 连接
     */
    private fun isWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = cm.activeNetworkInfo
        // When there is no active network, this returns false, so getSignalStrength returns the
        // cellular value.
        return if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
            true
        } else false
    }

    private val wifiLevel: Int
        private get() {
            val mainService =
                ModuleManager.getService(ICoreInternalService::class.java)!!
            val wifiManager =
                mainService.appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // calculateSignalLevel with 5 levels maps the RSSI onto 0 to 4; a stronger (less
            // negative) RSSI gives a higher level.
            return WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
        }

    /**
     * 移动网络 Dbm 值转换为信号格数
     */
    private fun getCellLevelFromDbm(dbm: Int): Int {
        return if (dbm == Int.MAX_VALUE) {
            -1
        } else if (dbm >= -75) {
            4
        } else if (dbm >= -85) {
            3
        } else if (dbm >= -95) {
            2
        } else if (dbm >= -100) {
            1
        } else {
            0
        }
    }

    private fun getRssiDbmFromAsu(asu: Int): Int {
        return if (asu <= 31 && asu >= 0) {
            -113 + 2 * asu
        } else {
            Int.MAX_VALUE
        }
    }
}

/*
 * Reports the device's current network as an integer code: 0 when no usable network is found, 1
 * for Wi-Fi, 2 to 5 for mobile generations, and -1 when the type cannot be told.
 * getCurrentNetState first checks that the active network is usable, then scans every network to
 * classify the connection. The usability check relies on the active network's capabilities, and
 * falls back to a looser emulator rule that depends on the emulator type reported by
 * ISecureService. Mobile networks are mapped to a generation through getTypeBySubtype. The object
 * holds no mutable state; only the two constants are shared.
 */
package com.bytedance.ttgame.main.internal

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.module.gameprotect.api.ISecureService

import java.util.Locale

import timber.log.Timber

object NetStateManager {

    /**
     * @return 0: 网络不可用，1: WIFI，2: 2G，3: 3G，4: 4G，5: 5G，-1: 未知
     */
    fun getCurrentNetState(context: Context): Int {
        // The usability gate runs before classification, so a connected but unvalidated network on
        // a non-emulator device yields 0 rather than 1 or a generation.
        if (!isNetworkAvailable23orHigh(context)) {
            return 0
        }
        return checkState23orHigh(context)
    }

    private fun checkState23Low(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val subInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)//获取wifi连接状态
        if (subInfo != null && subInfo.isConnected) {
            return 1
        }
        if (subInfo == null || subInfo.type != ConnectivityManager.TYPE_MOBILE) {
            return -1
        }
        val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE /*手机网络*/)
        return if (mobileInfo != null) {
            getTypeBySubtype(mobileInfo.subtype)
        } else {
            -1
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun checkState23orHigh(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = manager.allNetworks
        var netState = -1
        for (network in networks) {
            val networkInfo = manager.getNetworkInfo(network)
            // Connected networks of any other type, such as VPN or Ethernet, are ignored and leave
            // netState unchanged.
            if (networkInfo != null && (networkInfo.isConnected == true && (networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_WIFI))) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return 1
                }
                netState = getTypeBySubtype(networkInfo.subtype)
            }
        }
        return netState
    }

    @SuppressLint("MissingPermission")
    private fun isNetworkAvailable23Low(context: Context): Boolean {
        Timber.tag(TAG).v("isNetworkAvailable23Low")
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        Timber.tag(TAG).v("networkInfo: $networkInfo")
        return networkInfo != null && networkInfo.isAvailable
    }

    /**
     * Returns true when the active network has both INTERNET and VALIDATED; otherwise it tries the
     * emulator rule. No active network means null capabilities and false.
     */
    private fun isNetworkAvailable23orHigh(context: Context): Boolean {
        Timber.tag(TAG).v("isNetworkAvailable23orHigh")
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        Timber.tag(TAG).v("networkCapabilities: $capabilities")
        if (capabilities != null) {
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                Timber.tag(TAG).v("hasCapability: NetworkCapabilities.NET_CAPABILITY_VALIDATED")
                return true
            }
        }

        return capabilities != null && isNetworkAvailable23orHighForEmulator(capabilities)
    }

    /**
     * 模拟器兼容：BlueStacks 上只要求 INTERNET 与 NOT_RESTRICTED 能力
     */
    private fun isNetworkAvailable23orHighForEmulator(capabilities: NetworkCapabilities): Boolean {
        // If the secure service is not registered or reports no emulator type, this returns false.
        // The emulator type is lowercased with Locale.US so a value like "BlueStacks" matches the
        // constant regardless of the device locale.
        val platformService: ISecureService? = ModuleManager.getService(ISecureService::class.java)
        if (platformService?.emulatorType != null) {
            Timber.tag(TAG).v("emulatorType: " + platformService.emulatorType)
            if (EMULATOR_TYPE_BLUE_STACKS == platformService.emulatorType.lowercase(Locale.US) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            ) {
                Timber.tag(TAG).v("hasCapability: NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED")
                return true
            }
        }
        return false
    }

    /**
     * Collapses TelephonyManager subtypes into generations: for example NETWORK_TYPE_EDGE gives 2,
     * HSPA gives 3, LTE gives 4 and NR gives 5. Any subtype not listed, including
     * NETWORK_TYPE_UNKNOWN, gives -1.
     */
    private fun getTypeBySubtype(subtype: Int): Int {
        return when (subtype) {
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> 2

            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_EHRPD -> 3
            TelephonyManager.NETWORK_TYPE_LTE -> 4
            TelephonyManager.NETWORK_TYPE_NR -> 5
            else -> -1
        }
    }

    private const val TAG = "NetStateManager"
    private const val EMULATOR_TYPE_BLUE_STACKS = "bluestacks"
}

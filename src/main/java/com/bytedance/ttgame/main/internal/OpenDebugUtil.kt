/*
 * Turns SDK debug mode on or off from a remotely delivered boolean stored in the cache service
 * under gsdk_open_debug. openDebug first aligns the monitor logger with the main service's current
 * debug flag, then applies any cached remote value over it. fetchSettings registers a listener so
 * that later remote updates are applied again. setDebug pushes one value to the main service, the
 * monitor logger and DebugFlagManager together. Both openDebug and setDebug fetch their services
 * with !!, so they throw if IMainInternalService or ISdkMonitorLogService is not registered.
 */
package com.bytedance.ttgame.main.internal

import android.content.Context

import com.bytedance.ttgame.channel.debugflag.DebugFlagManager
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.cache.IRemoteConfigListener
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService

import timber.log.Timber

private const val GSDK_OPEN_DEBUG = "gsdk_open_debug"

fun openDebug(app: Context) {
    val sdkMonitorService =
        ModuleManager.getService(ISdkMonitorLogService::class.java)!!
    val mainInternalService =
        ModuleManager.getService(IMainInternalService::class.java)!!
    // This sets the starting logger state; updateDebugFromSettings may replace it right after if a
    // remote value is cached.
    sdkMonitorService.setModuleLoggerDebug(mainInternalService.isDebug)

    updateDebugFromSettings(app)

}

fun fetchSettings(app: Context) {
    ModuleManager.getService(ICacheService::class.java)
        ?.addRemoteUpdateListener(GSDK_OPEN_DEBUG, object : IRemoteConfigListener {
            override fun onUpdate() {
                val cacheService = ModuleManager.getService(ICacheService::class.java)
                // The cache service is looked up again when the callback fires. The value is
                // re-applied only when the key is present in the "_gsdk_remote_config_repo" store.
                if (null != cacheService
                    && cacheService.contains(
                        "_gsdk_remote_config_repo",
                        GSDK_OPEN_DEBUG
                    )
                ) {
                    updateDebugFromSettings(app)
                }
            }
        })
}

private fun updateDebugFromSettings(context: Context) {
    ModuleManager.getService(ICacheService::class.java)?.let { cacheService ->
        if (cacheService.contains(GSDK_OPEN_DEBUG)) {
            val debug = cacheService.optBoolean(GSDK_OPEN_DEBUG, false)
            setDebug(debug, context)
            Timber.tag("openDebug").d("debug:${debug}")
            ModuleManager.getService(IGLogService::class.java)?.d(
                GSDK_OPEN_DEBUG,
                "set debug from settings, debug value is $debug"
            )
        }
    }

}

private fun setDebug(debug: Boolean, context: Context) {
    val mainInternalService =
        ModuleManager.getService(IMainInternalService::class.java)!!
    mainInternalService.setDebug(debug)

    val sdkMonitorService =
        ModuleManager.getService(ISdkMonitorLogService::class.java)!!
    sdkMonitorService.setModuleLoggerDebug(debug)

    // DebugFlagManager is started or stopped every time this runs, including when the value has
    // not changed.
    if (debug) {
        DebugFlagManager.get().startDebug(context)
    } else {
        DebugFlagManager.get().stopDebug(context)
    }
}

/*
 * Holds the library's global state and runs its start-up sync with the backend. initialize must be
 * called first: it sets AdSdk.context, initializes MMKV for the caches and stores the config, and
 * the sync then runs on an IO coroutine. isAdEnabled combines the in-memory member flag with the
 * cached black-list state.
 */
package com.hncj.android.ad.core

import android.app.Application
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AdRepository
import unnamed.InitAdConfig
import unnamed.currentTime

object AdCore {
    private const val API_VERSION = "1.0.0"

    /**
     * With a SupervisorJob, one failed sync job does not cancel the scope or later jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    lateinit var config: InitAdConfig
        private set

    /**
     * Held in memory only, so it is false again after a process restart until setMember runs.
     */
    private var member = false

    /**
     * Sets up the context and the store, keeps the config, then syncs with the ad backend in the
     * background: ad config, black list, device info, launch, the active (once) or re-active
     * (once, reActiveInterval after the active one) report, and the loop-play config. The
     * config's initListener is called when done; the returned job ends then too.
     */
    fun initialize(application: Application, config: InitAdConfig): Job {
        AdSdk.context = application.applicationContext
        MMKV.initialize(application)
        this.config = config
        return scope.launch {
            val repository = AdRepository.repository()
            // collect() drains the flow, so the config fetch completes before the black-list
            // request starts.
            repository.fetchAdConfig(AdLocalCache.oaid).collect()
            repository.getBlackInfo()
            repository.reportDeviceInfo()
            repository.reportLaunch(AdLocalCache.oaid)
            // At most one of the two reports is sent per start. Example: the active report is
            // already sent, the re-active one is not, reActiveReportTime is 1000 and
            // reActiveInterval is 5000. At time 5999 the difference of 4999 is too short; at 6000
            // it equals 5000 and reportReActive runs.
            if (!AdLocalCache.activeReported) {
                repository.reportActive()
            } else if (!AdLocalCache.reActiveReported &&
                currentTime() - AdLocalCache.reActiveReportTime >= AdLocalCache.reActiveInterval
            ) {
                repository.reportReActive()
            }
            repository.getAdLoopPlayConfig()
            // Reached only after every step above has returned.
            config.initListener?.invoke()
        }
    }

    fun getApiVersion(): String = API_VERSION

    fun setMember(isMember: Boolean) {
        member = isMember
    }

    /** False for a member and for a blacklisted device. */
    fun isAdEnabled(): Boolean = !member && !AdConfigCache.isBlack
}

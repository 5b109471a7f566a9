/*
 * Persists device state and report flags in MMKV's default instance; AdCore.initialize reads them
 * to decide which start-up reports to send.
 */
package com.hncj.android.ad.repository.localcache

import unnamed.boolProvider
import unnamed.defaultStringProvider
import unnamed.intProvider
import unnamed.longProvider

/**
 * Device state and report flags. oaid is kept as stored: nothing in the library obtains one, the
 * host sets it.
 */
object AdLocalCache {
    var oaid: String by defaultStringProvider(kvStore)
    var privacyAgree: Boolean by boolProvider(kvStore)
    var totalCpm: Int by intProvider(kvStore)
    var accessCpmReported: Boolean by boolProvider(kvStore)
    var sysInfoReported: Boolean by boolProvider(kvStore)
    var activeReported: Boolean by boolProvider(kvStore)
    /**
     * reActiveReportTime is the point from which AdCore.initialize measures the re-active
     * interval; while reActiveReported is set, no re-active report is sent.
     */
    var reActiveReportTime: Long by longProvider(kvStore)
    var reActiveReported: Boolean by boolProvider(kvStore)

    /** Milliseconds after the active report at which the re-active report is due (from reportLaunch). */
    var reActiveInterval: Long by longProvider(kvStore)
}

/*
 * save stores the interval that AdCore.initialize waits before sending the re-active report.
 */
package com.hncj.android.ad.repository.model

import com.hncj.android.ad.repository.localcache.AdLocalCache

data class ReportBehaviorBean(val reActiveInterval: Long) {
    fun save() {
        AdLocalCache.reActiveInterval = reActiveInterval
    }
}

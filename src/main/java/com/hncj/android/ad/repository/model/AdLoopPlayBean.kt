/*
 * save overwrites the stored interval; 0 turns the local splash off.
 */
package com.hncj.android.ad.repository.model

import com.hncj.android.ad.repository.localcache.AdLoopPlayCache

data class AdLoopPlayBean(val localSplashInterval: Int) {
    fun save() {
        AdLoopPlayCache.localSplashInterval = localSplashInterval
    }
}

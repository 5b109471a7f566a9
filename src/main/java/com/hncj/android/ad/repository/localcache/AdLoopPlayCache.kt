/*
 * Persists a request counter that decides when the local splash gets its turn.
 */
package com.hncj.android.ad.repository.localcache

import unnamed.intFactory
import unnamed.intProvider

/**
 * The local splash takes turns with other splashes: it loads on every localSplashInterval-th
 * request (0 never).
 */
object AdLoopPlayCache {
    var localSplashInterval: Int by intFactory(1, kvStore)
    var splashRequestCount: Int by intProvider(kvStore)

    fun canLoadLocalSplash(): Boolean {
        // The counter goes up even when the answer is no. With an interval of 3, counts 0, 1, 2
        // and 3 give true, false, false, true; an interval of 0 always gives false.
        val count = splashRequestCount++
        return localSplashInterval > 0 && count % localSplashInterval == 0
    }
}

/*
 * Persists backend ad config and black-list state in MMKV. Every read and write goes through
 * kvStore, so MMKV.initialize must have run first, and values survive restarts.
 */
package com.hncj.android.ad.repository.localcache

import com.tencent.mmkv.MMKV
import unnamed.MmkvKeyValueStore
import unnamed.PrefStore
import unnamed.boolProvider
import unnamed.defaultStringProvider

/**
 * The store every cache persists into: MMKV's default instance, looked up on each access.
 */
internal val kvStore: () -> PrefStore<String> = { MmkvKeyValueStore(MMKV.defaultMMKV()) }

/**
 * The app's ad config from the backend and the device's black-list state.
 */
object AdConfigCache {
    var businessId: String by defaultStringProvider(kvStore)
    var isBlack: Boolean by boolProvider(kvStore)
    var blackType: String by defaultStringProvider(kvStore)
}

/*
 * save copies the config into AdConfigCache, storing a null field as an empty string.
 */
package com.hncj.android.ad.repository.model

import com.hncj.android.ad.repository.localcache.AdConfigCache

data class AdConfigBean(val businessId: String?, val blackType: String?) {
    fun save() {
        AdConfigCache.businessId = businessId.orEmpty()
        AdConfigCache.blackType = blackType.orEmpty()
    }
}

/*
 * Loads one interstitial through a new InterstitialPreloader built with false. A successful ad is
 * added to the pool from getAdPool(), and either outcome is logged.
 */
package unnamed

import android.app.Activity

suspend fun preloadInterstitial(activity: Activity) {
    val load = InterstitialPreloader(false)
    when (val loadResult = load.load(activity)) {
        is AdLoadSuccess -> {
            // 添加到缓存池
            getAdPool().add(loadResult.ad)
            // 加载成功
            AdLogger.d("CJAdSdk.AdLoad", "preload InterstitialAd success.")
        }

        else -> {
            AdLogger.d("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
        }
    }
}

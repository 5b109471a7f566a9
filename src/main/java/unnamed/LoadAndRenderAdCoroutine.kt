/*
 * Loads one ad, hands it to onLoadSuccess as a LocalInterstitialAd, then renders it with the
 * callback. A failed load only runs onLoadFailed, which receives no code.
 */
package unnamed

import android.app.Activity

suspend fun loadAndRenderAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalInterstitialAd, AdCallback>,
    callback: AdCallback,
    onLoadSuccess: (LocalInterstitialAd) -> Unit,
    onLoadFailed: () -> Unit
) {

    // 加载广告
    when (val loadResult = loader.load(activity)) {
        is AdLoadSuccess -> {
            val ad = loadResult.ad as LocalInterstitialAd
            onLoadSuccess(ad)
            renderer.render(ad, callback)
        }

        is AdLoadFailure -> {
            onLoadFailed()
        }
    }
}

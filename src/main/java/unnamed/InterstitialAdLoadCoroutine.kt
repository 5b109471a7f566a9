/*
 * Loads an ad for the activity and treats a success as a LocalInterstitialAd. The ad goes to
 * onLoaded and is then rendered with callback. A failure is reported before onFailed runs.
 */
package unnamed

import android.app.Activity

suspend fun InterstitialAdLoadCoroutine(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (LocalInterstitialAd) -> Unit,
    renderer: AdRenderer<LocalInterstitialAd, AdCallback>,
    callback: AdCallback,
    onFailed: () -> Unit,
) {
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            // This cast throws ClassCastException when the loaded ad is not interstitial.
            val interstitialAd = result.ad as LocalInterstitialAd
            onLoaded(interstitialAd)
            renderer.render(interstitialAd, callback)
        }
        is AdLoadFailure -> {
            result.report()
            onFailed()
        }
    }
}

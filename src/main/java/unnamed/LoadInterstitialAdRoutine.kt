package unnamed

import android.app.Activity

/**
 * Coroutine helper that loads an interstitial ad and invokes either the success path
 * (render + callback) or the fallback logic when loading fails.
 */
suspend fun loadInterstitialAdRoutine(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (InterstitialAd) -> Unit,
    renderer: AdRenderer<InterstitialAd, AdCallback>,
    listener: AdCallback,
    onFailed: () -> Unit,
) {
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            // The cast throws ClassCastException if the loaded ad is not an InterstitialAd.
            val ad = result.ad as InterstitialAd
            // Custom logic hook before rendering
            onLoaded(ad)
            // Rendering starts only after onLoaded returns.
            renderer.render(ad, listener)
        }
        is AdLoadFailure -> {
            // onFailed takes no arguments, so callers cannot tell failure codes apart.
            onFailed()
        }
    }
}

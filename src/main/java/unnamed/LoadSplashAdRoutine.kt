package unnamed

import android.app.Activity

/**
 * Coroutine helper that loads a splash ad, invokes [onLoaded], and renders it.
 */
suspend fun loadSplashAdRoutine(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (LocalSplashAd) -> Unit,
    renderer: AdRenderer<LocalSplashAd, AdCallback>,
    listener: AdCallback,
    onFailed: () -> Unit,
) {
    // A load failure never throws here: every failure code ends in onFailed, and its code is not
    // passed on.
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            // The cast throws ClassCastException if the loader returns an ad that is not a
            // LocalSplashAd.
            val ad = result.ad as LocalSplashAd
            // onLoaded runs before render, so it sees the ad before any show callback fires.
            onLoaded(ad)
            renderer.render(ad, listener)
        }

        is AdLoadFailure -> {
            onFailed()
        }
    }
}

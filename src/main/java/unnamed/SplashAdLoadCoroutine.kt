/*
 * Loads an ad for the activity and casts a success to SplashAd. The ad goes to onLoaded and is
 * then rendered with callback. A failure calls report and then onFailed.
 */
package unnamed

import android.app.Activity

suspend fun SplashAdLoadCoroutine(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (SplashAd) -> Unit,
    renderer: AdRenderer<SplashAd, AdCallback>,
    callback: AdCallback,
    onFailed: () -> Unit,
) {
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            // A loader returning a non-splash ad makes this cast throw ClassCastException.
            val splashAd = result.ad as SplashAd
            onLoaded(splashAd)
            renderer.render(splashAd, callback)
        }
        is AdLoadFailure -> {
            result.report()
            onFailed()
        }
    }
}

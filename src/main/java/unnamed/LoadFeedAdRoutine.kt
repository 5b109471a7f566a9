package unnamed

import android.app.Activity

/**
 * Coroutine helper that loads a feed ad and triggers the success/failure callbacks.
 */
suspend fun loadFeedAdRoutine(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (FeedAd) -> Unit,
    renderer: AdRenderer<FeedAd, AdCallback>,
    listener: AdCallback,
    onFailed: () -> Unit,
) {
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            // The cast throws ClassCastException if the loader returns an ad that is not a FeedAd.
            val ad = result.ad as FeedAd
            // The caller gets the ad before render starts.
            onLoaded(ad)
            renderer.render(ad, listener)
        }
        is AdLoadFailure -> {
            onFailed()
        }
    }
}

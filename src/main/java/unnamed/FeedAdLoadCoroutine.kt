/*
 * Suspends on the loader for the activity. On success the ad is cast, handed to onLoaded and
 * rendered with callback. On failure it is reported and onFailed runs.
 */
package unnamed

import android.app.Activity

suspend fun FeedAdLoadCoroutine(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (FeedAdWrapper) -> Unit,
    renderer: AdRenderer<FeedAdWrapper, AdCallback>,
    callback: AdCallback,
    onFailed: () -> Unit,
) {
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            // The cast throws ClassCastException if the loader yields another ad type.
            val feedAd = result.ad as FeedAdWrapper
            onLoaded(feedAd)
            renderer.render(feedAd, callback)
        }
        is AdLoadFailure -> {
            result.report()
            onFailed()
        }
    }
}

package unnamed

import android.app.Activity

/**
 * Coroutine helper that loads a reward ad and renders it, or invokes the failure callbacks.
 */
suspend fun loadRewardAdRoutine(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<RewardAd, AdCallback>,
    listener: AdCallback,
    onSuccess: () -> Unit,
    onFailed: (Int) -> Unit,
) {
    when (val result = loader.load(activity)) {
        is AdLoadSuccess -> {
            // A successful load calls neither onSuccess nor onFailed. The cast throws
            // ClassCastException if the ad is not a RewardAd.
            val ad = result.ad as RewardAd
            // 调用渲染函数
            renderer.render(ad, listener)

        }

        is AdLoadFailure -> {
            // A failure with code 200 goes to onSuccess; any other code is passed to onFailed
            if (result.code == 200) {
                onSuccess()
            } else {
                onFailed(result.code)
            }
        }
    }
}

package unnamed

import android.app.Activity

/**
 * Loads an ad and renders it as a LocalRewardAd with the callback. On a successful load, neither
 * onReward nor onLoadFailed runs here.
 */
suspend fun loadRewardAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalRewardAd, AdCallback>,
    callback: AdCallback,
    onReward: () -> Unit,
    onLoadFailed: (Int) -> Unit
) {
    // 加载广告
    when (val loadResult = loader.load(activity)) {
        is AdLoadSuccess -> {
            val ad = loadResult.ad
            renderer.render(ad as LocalRewardAd, callback)
        }

        is AdLoadFailure -> {
            val errCode = loadResult.code
            // A failure that carries code 200 runs onReward. Any other code, for example 500, goes
            // to onLoadFailed.
            if (errCode == 200) {
                onReward()
            } else {
                onLoadFailed(errCode)
            }
        }
    }
}

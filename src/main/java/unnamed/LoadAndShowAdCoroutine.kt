/*
 * A generic form of the load-then-render flow. A loaded ad is cast to the reified type AD, passed
 * to onLoadSuccess, and then rendered. A failure passes its code to onLoadFailed.
 */
package unnamed

import android.app.Activity

suspend inline fun <reified AD : Ad> loadAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<AD, AdCallback>,
    callback: AdCallback,
    onLoadSuccess: (AD) -> Unit,
    onLoadFailed: (Int) -> Unit
) {
    // 加载广告
    when (val loadResult = loader.load(activity)) {
        is AdLoadSuccess -> {
            val ad = loadResult.ad
            // 强制转换后的广告
            onLoadSuccess(ad as AD)
            // 渲染
            renderer.render(ad, callback)
        }

        is AdLoadFailure -> {
            val code = loadResult.code
            onLoadFailed(code)
        }
    }
}

/*
 * Loads a splash ad from local storage and turns the outcome into an AdLoadResult. It checks the
 * loop-play cache gate first, and when the gate refuses, the repository is never queried.
 * Otherwise it asks the repository for a random splash, and a successful result is wrapped in
 * SplashAdWrapper.
 */
package unnamed

import android.app.Activity
import androidx.annotation.RestrictTo
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalSplashLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadResult = when {
        // The gate is checked on every load call, and a refusal returns failure code 200 without
        // touching the repository.
        !AdLoopPlayCache.canLoadLocalSplash() -> {
            AdLogger.log(
                "CJAdSdk.AdLoad.Feed",
                "local splash ad can not load this time. skip."
            )
            AdLoadResult.AdLoadFailure(
                200,
                "local splash ad can not load this time. skip."
            )
        }
        else -> {
            AdLogger.log(
                "CJAdSdk.AdLoad.Feed",
                "start to local random splash ad."
            )
            val repository = AdRepository.repository()
            when (val result = repository.getRandomSplash()) {
                is LoadResult.Success -> {
                    AdLogger.log(
                        "CJAdSdk.AdLoad.Feed",
                        "local random splash ad load success."
                    )
                    AdLoadResult.AdLoadSuccess(SplashAdWrapper(result.data))
                }
                is LoadResult.Failure -> {
                    AdLogger.log(
                        "CJAdSdk.AdLoad.Feed",
                        "local random random splash ad load failed, code ${result.error.errorCode}, message ${result.error.errorMessage}"
                    )
                    // Repository failures map to code -5 and carry only the error message, so the
                    // repository's own code appears only in the log.
                    AdLoadResult.AdLoadFailure(
                        -5,
                        result.error.errorMessage
                    )
                }
                else -> throw IllegalStateException("should not reached.")
            }
        }
    }
}

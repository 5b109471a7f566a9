/*
 * Loads backend ads of one kind and wraps each as an Ad. The base loader runs the given fetch
 * against the shared repository, then checks the activity's loader registry so that an ad arriving
 * after the activity stopped is dropped. Subclasses only choose the position, the fetch and the
 * wrapper. InterstitialPreloader drains a shared queue of preloaded interstitials before it
 * fetches.
 */
package unnamed

import android.app.Activity
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.ad.repository.model.VideoBean

/**
 * Loads one random ad of a kind from the backend, as LocalSplashLoader does: a repository failure
 * becomes code -5. An ad that arrives after AdLoaders' activity has stopped is not shown (-6).
 */
internal open class LocalAdLoader<T>(
    private val position: AdReport.AdPosition,
    private val fetch: suspend AdRepositoryContract.() -> LoadResult<T>,
    private val wrap: (T) -> Ad,
) : AdLoader {
    override suspend fun load(activity: Activity): AdLoadResult {
        // The position's enum name in lower case, so FEED gives "feed"; it is used only in log and
        // error text.
        val kind = position.name.lowercase()
        AdLogger.log("CJAdSdk.AdLoad", "start to load local random $kind ad.")
        // fetch runs as an extension on the repository instance, so each subclass lambda calls
        // repository methods directly. A Loading result has no branch of its own and throws.
        return when (val result = AdRepository.repository().fetch()) {
            is LoadResult.Success -> when (getActivityLoaders()[activity]?.get(this)?.active) {
                // Only an explicit false drops the ad; a missing registry entry for the activity
                // or this loader gives null and still counts as a success.
                false -> AdLoadResult.AdLoadFailure(-6, "activity stopped, $kind ad dropped.", position)
                else -> AdLoadResult.AdLoadSuccess(wrap(result.data))
            }
            is LoadResult.Failure -> {
                AdLogger.log(
                    "CJAdSdk.AdLoad",
                    "local random $kind ad load failed, code ${result.error.errorCode}, message ${result.error.errorMessage}"
                )
                // The error message becomes the failure text, while the backend code is only
                // logged.
                AdLoadResult.AdLoadFailure(-5, result.error.errorMessage, position)
            }
            else -> throw IllegalStateException("should not reached.")
        }
    }
}

/**
 * ::LocalRewardAd serves as the wrap function and turns each fetched VideoBean into an Ad.
 */
internal class LocalRewardLoader : LocalAdLoader<VideoBean>(AdReport.AdPosition.REWARD, { getRandomVideo() }, ::LocalRewardAd)

internal class LocalFeedLoader : LocalAdLoader<FeedBean>(AdReport.AdPosition.FEED, { getRandomFeed() }, ::FeedAdWrapper)

/**
 * A thread-safe queue shared by every preloader; poll removes the ad it returns, so each preloaded
 * ad is handed out at most once.
 */
private val adPool = java.util.concurrent.ConcurrentLinkedQueue<Ad>()

/** Interstitial ads loaded ahead by preloadInterstitial. */
fun getAdPool(): java.util.Queue<Ad> = adPool

/**
 * Loads an interstitial ad; with [fromPool] a preloaded one is taken first when there is one.
 */
internal class InterstitialPreloader(private val fromPool: Boolean) :
    LocalAdLoader<InsertBean>(AdReport.AdPosition.INTERSTITIAL, { getRandomInsert() }, ::LocalInterstitialAd) {
    // With fromPool true and one queued ad, that ad is returned without a fetch; with an empty
    // queue, or fromPool false, the loader fetches like the base class. A pooled ad skips the
    // activity-stopped check.
    override suspend fun load(activity: Activity): AdLoadResult =
        adPool.takeIf { fromPool }?.poll()?.let { AdLoadResult.AdLoadSuccess(it) } ?: super.load(activity)
}

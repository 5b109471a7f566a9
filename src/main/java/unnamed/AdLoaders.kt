/*
 * Each load call registers a fresh loader for its activity in registry, then runs load and render
 * on the main thread in a process-wide scope, removing the loader's entry when that finishes. The
 * first tracked load hooks the application's activity callbacks, which mark loads inactive on stop
 * and release an activity's entry on destroy. Interstitial loads also preload the next
 * interstitial afterwards.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads and shows the backend's interstitial and reward ads for the plug-in, keeping the loaders
 * of each activity in [registry].
 */
object AdLoaders {
    /**
     * Returns the same object as AdLoaders, for callers written against an instance.
     */
    val instance: AdLoaders get() = this

    val registry = ActivityCallbackRegistry()

    /**
     * Set on the first track, so the callbacks are registered once per process.
     */
    private var lifecycleHooked = false

    fun loadInterstitialAd(
        activity: Activity,
        loadSuccess: () -> Unit,
        showSuccess: () -> Unit,
        closeSuccess: () -> Unit
    ) {
        // Tracked before the coroutine starts, so a stop during the load already finds the entry.
        val loader = track(activity, InterstitialPreloader(true))
        ProcessLifecycleScopeProvider().launch(Dispatchers.Main) {
            loadAndRenderAd(
                loader,
                activity,
                InterstitialAdRenderer(activity, closeSuccess),
                ActivityFullScreenAdListener(activity, { showSuccess() }, EmptyAction),
                { loadSuccess() },
                EmptyAction
            )
            // Runs after loadAndRenderAd returns; the activity's own map stays until the activity
            // is destroyed.
            getActivityLoaders()[activity]?.remove(loader)
            // Loads the next interstitial ahead into the pool.
            preloadInterstitial(activity)
        }
    }

    fun loadRewardAd(
        activity: Activity,
        showSuccess: () -> Unit,
        rewardSuccess: () -> Unit,
        invalidAction: () -> Unit
    ) {
        val loader = track(activity, LocalRewardLoader())
        ProcessLifecycleScopeProvider().launch(Dispatchers.Main) {
            loadRewardAd(
                loader,
                activity,
                RewardAdRenderer(activity),
                ActivityRewardAdListener(activity, { showSuccess() }, rewardSuccess, { invalidAction() }),
                rewardSuccess,
                { invalidAction() }
            )
            getActivityLoaders()[activity]?.remove(loader)
        }
    }

    private fun track(activity: Activity, loader: AdLoader): AdLoader {
        if (!lifecycleHooked) {
            lifecycleHooked = true
            activity.application.registerActivityLifecycleCallbacks(LifecycleHooks)
        }
        // A fresh LoadState per call, so every load gets its own entry, starting active.
        registry.activitiesMap.getOrPut(activity) { HashMap() }[loader] = ActivityCallbackRegistry.LoadState()
        return loader
    }

    /** Marks an activity's loads inactive when it stops and releases them when it is destroyed. */
    private object LifecycleHooks : Application.ActivityLifecycleCallbacks {
        /**
         * Built once around the shared registry.
         */
        private val stopped = ActivityStoppedHandler(registry)

        override fun onActivityStopped(activity: Activity) = stopped(activity)

        override fun onActivityDestroyed(activity: Activity) = AutoReleaseHandler(activity)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}

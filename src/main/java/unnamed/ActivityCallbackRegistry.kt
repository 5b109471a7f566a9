/*
 * Holds, for each activity, its ad loaders and whether each may still show; the top-level
 * getActivityLoaders reaches this shared map through AdLoaders.
 */
package unnamed

import android.app.Activity

/**
 * The loaders AdLoaders runs for each activity. ActivityStoppedHandler marks an activity's loads
 * inactive when it stops (their ads are then not shown); AutoReleaseHandler drops the activity's
 * entry when it is destroyed.
 */
class ActivityCallbackRegistry {
    /**
     * Keyed by the activity itself, so an entry keeps its activity reachable until the entry is
     * removed.
     */
    val activitiesMap = HashMap<Activity, HashMap<AdLoader, LoadState>>()

    class LoadState {
        // A new entry starts active.
        var active = true
    }
}

fun getActivityLoaders(): HashMap<Activity, HashMap<AdLoader, ActivityCallbackRegistry.LoadState>> =
    AdLoaders.registry.activitiesMap

/*
 * Invoked with an activity, logs the release and removes that activity's entry from the map
 * returned by getActivityLoaders().
 */
package unnamed

import android.app.Activity

object AutoReleaseHandler : (Activity) -> Unit {
    private fun onRelease(host: Activity) {
        AdLogger.d("CJAdSdk.AdAutoRelease", "${host.javaClass.name} onRelease called, remove from autoReleaseMap")
        getActivityLoaders().remove(host)
    }

    override fun invoke(it: Activity) {
        onRelease(it)
    }

}

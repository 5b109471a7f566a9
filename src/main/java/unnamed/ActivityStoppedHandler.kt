/*
 * When an activity stops, marks every entry the tracker's map holds for that activity inactive;
 * null or unregistered activities are ignored.
 */
package unnamed

import android.app.Activity

class ActivityStoppedHandler(
    private val tracker: ActivityCallbackRegistry,
) : (Activity?) -> Unit {
    override fun invoke(activity: Activity?) {
        if (activity == null) return

        tracker.activitiesMap[activity]?.let {
            it.forEach {
                it.value.active = false
            }
        }
    }

}

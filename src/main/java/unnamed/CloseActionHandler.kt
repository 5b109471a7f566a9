/*
 * Posts an ad's close action to the activity's UI thread, or runs it at once when the caller is
 * already on that thread.
 */
package unnamed

import android.app.Activity

/**
 * Runs an ad's close action on the activity's UI thread.
 */
object CloseActionHandler {
    fun handle(activity: Activity, action: () -> Unit) {
        activity.runOnUiThread(action)
    }
}

/*
 * A base for tasks that post work to the main looper; each instance owns its own main-looper
 * Handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * A task that schedules its work on the main thread through [handler].
 */
abstract class ScheduledTask {
    val handler = Handler(Looper.getMainLooper())

    abstract fun schedule()
}

/*
 * Posts checkTask 100 ms later on the inherited handler, first removing any pending run.
 */
package unnamed

internal class RepeatingCheckHandler(private val checkTask: Runnable) : ScheduledTask() {
    override fun schedule() {
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, 100L)
    }
}

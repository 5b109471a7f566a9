/*
 * Shared () -> Unit action that does nothing, for callers needing no callback.
 */
package unnamed

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Singleton empty action, usable wherever a () -> Unit callback is required.
 */
package unnamed

object NoOpActionB : () -> Unit {
    override fun invoke() {
    }
}

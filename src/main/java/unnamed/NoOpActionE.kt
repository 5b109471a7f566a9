/*
 * A zero-argument action; calling it does nothing and returns Unit.
 */
package unnamed

object NoOpActionE : () -> Unit {
    override fun invoke() {}
}

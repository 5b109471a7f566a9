/*
 * A zero-argument action whose invoke does nothing and returns Unit.
 */
package unnamed

object NoOpActionA : () -> Unit {
    override fun invoke() {}
}

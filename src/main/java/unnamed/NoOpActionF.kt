/*
 * A zero-argument action with an empty invoke and no side effects.
 */
package unnamed

object NoOpActionF : () -> Unit {
    override fun invoke() {}
}

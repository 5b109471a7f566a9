/*
 * A zero-argument action whose invoke has no effect at all.
 */
package unnamed

object NoOpActionD : () -> Unit {
    override fun invoke() {}
}

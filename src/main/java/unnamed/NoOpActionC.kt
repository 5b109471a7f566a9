/*
 * Do-nothing () -> Unit object, passed where a completion callback is mandatory.
 */
package unnamed

object NoOpActionC : () -> Unit {
    override fun invoke() {

    }
}

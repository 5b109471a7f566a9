/*
 * Accepts an integer code and discards it; invoking it has no effect.
 */
package unnamed

object NoOpCodeConsumer : (Int) -> Unit {
    private fun acceptCode(code: Int) {}
    override fun invoke(code: Int) {
        acceptCode(code)
    }
}

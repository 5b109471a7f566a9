package unnamed

/**
 * Discards an error code and its optional, possibly null message.
 */
object NoOpErrorHandler : (Int, String?) -> Unit {
    private fun acceptError(i: Int, s: String?) {}
    override fun invoke(p1: Int, p2: String?) {
        acceptError(p1, p2)
    }
}

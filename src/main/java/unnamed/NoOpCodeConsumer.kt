package unnamed

/**
 * Discards a result code, for callers that do not react to it.
 */
object NoOpCodeConsumer : (Int) -> Unit {
    private fun acceptCode(i: Int) {}
    override fun invoke(p1: Int) {
        acceptCode(p1)
    }
}

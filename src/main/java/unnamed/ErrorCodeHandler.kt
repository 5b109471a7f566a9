package unnamed

/**
 * Default handler that ignores the given code.
 */
object ErrorCodeHandler : (Int) -> Unit {
    /**
     * Every code, 200 included, is accepted and dropped.
     */
    override fun invoke(code: Int) {
    }
}

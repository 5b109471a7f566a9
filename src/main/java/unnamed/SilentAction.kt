package unnamed

/**
 * Default no-op action.
 */
object SilentAction : () -> Unit {
    /**
     * Does nothing.
     */
    override fun invoke() {}
}

package unnamed

/**
 * Default no-op action.
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing.
     */
    override fun invoke() {}
}

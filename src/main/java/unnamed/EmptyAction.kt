package unnamed

/**
 * Default no-op action.
 */
object EmptyAction : () -> Unit {
    /**
     * Does nothing.
     */
    override fun invoke() {}
}

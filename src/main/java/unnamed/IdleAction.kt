package unnamed

/**
 * Default no-op action.
 */
object IdleAction : () -> Unit {
    /**
     * Does nothing.
     */
    override fun invoke() {}
}

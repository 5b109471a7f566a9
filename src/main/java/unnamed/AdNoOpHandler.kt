package unnamed

/**
 * Default handler that ignores the given ad.
 */
object AdNoOpHandler : (Ad) -> Unit {
    /**
     * Ignores the provided [ad].
     */
    override fun invoke(ad: Ad) = Unit
}

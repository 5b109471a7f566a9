package unnamed

/**
 * Default handler that ignores the given ad.
 */
object AdDiscardHandler : (Ad) -> Unit {
    /**
     * Ignores the provided [ad].
     */
    override fun invoke(ad: Ad) = Unit
}

package unnamed

/**
 * Default handler that ignores the given ad.
 */
object AdSilentHandler : (Ad) -> Unit {
    /**
     * Ignores the provided [ad].
     */
    override fun invoke(ad: Ad) = Unit
}

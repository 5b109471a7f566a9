/*
 * Accepts an ad and ignores it, so invoking it has no effect.
 */
package unnamed

object NoOpAdConsumerA : (Ad) -> Unit {
    private fun consumeAd(it: Ad) {}
    override fun invoke(it: Ad) {
        consumeAd(it)
    }
}

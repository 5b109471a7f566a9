/*
 * Accepts an Ad and discards it; invoke only forwards to empty consumeAd.
 */
package unnamed

object NoOpAdConsumer : (Ad) -> Unit {
    override fun invoke(ad: Ad) {
        consumeAd(ad)
    }

    fun consumeAd(ad: Ad) {

    }
}

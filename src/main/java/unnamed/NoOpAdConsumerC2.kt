/*
 * An (Ad) -> Unit that drops its argument through an empty consumeAd.
 */
package unnamed

object NoOpAdConsumerC2 : (Ad) -> Unit {
    override fun invoke(ad: Ad) {
        consumeAd(ad)
    }

    fun consumeAd(ad: Ad) {

    }
}

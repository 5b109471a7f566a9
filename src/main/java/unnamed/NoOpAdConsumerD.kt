/*
 * Takes an ad and does nothing with it, returning Unit.
 */
package unnamed

object NoOpAdConsumerD : (Ad) -> Unit {
    private fun consumeAdSilently(it: Ad) {}
    override fun invoke(it: Ad) {
        consumeAdSilently(it)
    }
}

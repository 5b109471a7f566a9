/*
 * An ad consumer whose invoke passes the ad to an empty method.
 */
package unnamed

object NoOpAdConsumerC : (Ad) -> Unit {
    private fun consumeAdIgnored(it: Ad) {}
    override fun invoke(it: Ad) {
        consumeAdIgnored(it)
    }
}

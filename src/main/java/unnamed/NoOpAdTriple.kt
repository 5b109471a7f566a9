package unnamed

/**
 * Ignores the ad with its unit and request ids.
 */
object NoOpAdTriple : AdTripleConsumer {
    private fun acceptAdTriple(ad: Ad, i: Int, i1: Int) {}
    override fun accept(ad: Ad, i: Int, i1: Int) {
        acceptAdTriple(ad, i, i1)
    }
}

package unnamed

/**
 * Ignores the ad and the two values passed with it.
 */
object NoOpAdTriple : AdTripleConsumer {
    private fun acceptAdTriple(ad: Ad, x: Int, y: Int) {}
    override fun accept(ad: Ad, x: Int, y: Int) {
        acceptAdTriple(ad, x, y)
    }
}

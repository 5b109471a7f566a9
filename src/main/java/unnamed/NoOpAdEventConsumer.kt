package unnamed

/**
 * Ignores show events; apply only delegates to the empty consumeAdEvent.
 */
object NoOpAdEventConsumer : AdTripleConsumer {
    override fun apply(ad: Ad, value1: Int, value2: Int) {
        consumeAdEvent(ad, value1, value2)
    }

    fun consumeAdEvent(ad: Ad, value1: Int, value2: Int) {

    }
}

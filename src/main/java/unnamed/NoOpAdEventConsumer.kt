/*
 * AdTripleConsumer that ignores the ad and both numbers via an empty method.
 */
package unnamed

object NoOpAdEventConsumer : AdTripleConsumer {
    override fun apply(ad: Ad, x: Int, y: Int) {
        consumeAdEvent(ad, x, y)
    }

    fun consumeAdEvent(ad: Ad, x: Int, y: Int) {

    }
}

package unnamed

/**
 * Default handler that ignores the ad and both values passed with it.
 */
object AnonymousAdEventHandler : AdTripleConsumer {
    /**
     * Returns at once, so passing it drops every show event.
     */
    override fun invoke(ad: Ad, x: Int, y: Int) {
    }
}

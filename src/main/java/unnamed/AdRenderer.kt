package unnamed

/**
 * Contract for rendering an ad and notifying the provided render callback about lifecycle events.
 */
fun interface AdRenderer<AD : Ad, RenderCallback : AdCallback> {
    /**
     * As a fun interface, this can be implemented with a lambda taking the ad and the callback.
     */
    fun render(ad: AD, renderCallback: RenderCallback)
}

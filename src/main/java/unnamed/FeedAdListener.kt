/*
 * Relays AdCallback events without switching threads: a show reaches onShowTriple with its size,
 * then showCallback.onShown; a click calls onFinished before showCallback.onDismissed.
 */
package unnamed

class FeedAdListener(
    private val onShowTriple: AdTripleConsumer,
    private val showCallback: AdShowCallback,
    private val onFinished: () -> Unit,
) : AdCallback {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        // The width and height are forwarded before showCallback hears of the show.
        onShowTriple(ad, width, height)
        showCallback.onShown(ad)
    }

    override fun onAdClicked(ad: Ad) {
        onFinished()
        showCallback.onDismissed(ad)
    }

    /**
     * Failures only reach the AdCallback default, not showCallback.
     */
    override fun onAdShowFail(code: Int, msg: String?) {
        super.onAdShowFail(code, msg)
    }

    override fun onAdClosed(ad: Ad) {
        super.onAdClosed(ad)
    }
}

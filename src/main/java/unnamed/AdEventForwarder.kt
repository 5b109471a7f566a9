/*
 * Forwards ad events on the calling thread. A show goes first to the triple consumer, with its
 * size, and then to showCallback.onShow.
 */
package unnamed

class AdEventForwarder(
    private val adEvent: AdTripleConsumer,
    private val showCallback: AdShowCallback,
    private val onFinished: () -> Unit,
) : AdCallback {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        adEvent.apply(ad, width, height)
        showCallback.onShow(ad)
    }

    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        // onFinished runs before showCallback.onClick, so any teardown it does has happened when
        // the click is reported.
        onFinished()
        showCallback.onClick(ad)
    }

    override fun onAdClosed(ad: Ad) {
        super.onAdClosed(ad)
    }
}

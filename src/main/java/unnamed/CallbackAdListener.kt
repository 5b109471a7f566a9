package unnamed

class CallbackAdListener(
    private val adTripleConsumer: AdTripleConsumer,
    private val adShowCallback: AdShowCallback,
    private val clickAction: () -> Unit
) : AdCallback {
    /**
     * The size goes only to the triple consumer; the show callback gets the ad alone.
     */
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        adTripleConsumer.accept(ad, width, height)
        adShowCallback.onShown(ad)
    }

    override fun onAdClicked(ad: Ad) {
        clickAction()
        adShowCallback.onClicked(ad)
    }
}

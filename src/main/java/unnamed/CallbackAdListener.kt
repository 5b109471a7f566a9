package unnamed

class CallbackAdListener(
    private val adTripleConsumer: AdTripleConsumer,
    private val adShowCallback: AdShowCallback,
    private val clickAction: () -> Unit
) : AdCallback {
    /**
     * Ids go only to the triple consumer; the show callback gets the ad alone.
     */
    override fun onAdShow(ad: Ad, unitId: Int, reqId: Int) {
        adTripleConsumer.accept(ad, unitId, reqId)
        adShowCallback.onShown(ad)
    }

    override fun onAdClicked(ad: Ad) {
        clickAction()
        adShowCallback.onClicked(ad)
    }
}

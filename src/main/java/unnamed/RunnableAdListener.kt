package unnamed

/**
 * Show and click callbacks that ignore the ad and its ids.
 */
class RunnableAdListener(
    private val onShow: () -> Unit,
    private val onClick: () -> Unit
) : AdCallback {
    override fun onAdShow(ad: Ad, unitId: Int, reqId: Int) {
        onShow()
    }

    override fun onAdClicked(ad: Ad) {
        onClick()
    }
}

package unnamed

/**
 * Show and click callbacks that ignore the ad and its size.
 */
class RunnableAdListener(
    private val onShow: () -> Unit,
    private val onClick: () -> Unit
) : AdCallback {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        onShow()
    }

    override fun onAdClicked(ad: Ad) {
        onClick()
    }
}

package unnamed

class FunctionAdListener(
    private val onShow: (Ad) -> Unit,
    private val onClick: () -> Unit
) : AdCallback {
    /**
     * The width and height are dropped; onShow receives only the ad.
     */
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        onShow(ad)
    }

    override fun onAdClicked(ad: Ad) {
        onClick()
    }
}

package unnamed

class FunctionAdListener(
    private val onShow: (Ad) -> Unit,
    private val onClick: () -> Unit
) : AdCallback {
    /**
     * Unit and request ids are dropped; onShow receives only the ad.
     */
    override fun onAdShow(ad: Ad, unitId: Int, reqId: Int) {
        onShow(ad)
    }

    override fun onAdClicked(ad: Ad) {
        onClick()
    }
}

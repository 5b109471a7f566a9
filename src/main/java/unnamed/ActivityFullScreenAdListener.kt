/*
 * Runs onShow on the UI thread when an ad shows and onFinished when it is clicked. A failed show
 * does not call onFinished, so only a click ends the flow.
 */
package unnamed

import android.app.Activity

class ActivityFullScreenAdListener(
    private val activity: Activity,
    private val onShow: (Ad) -> Unit,
    private val onFinished: () -> Unit,
) : AdCallback {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        // The reported width and height are dropped, so the interface default always sees 0 by 0.
        super.onAdShow(ad, 0, 0)
        activity.runOnUiThread { onShow(ad) }
    }

    override fun onAdClicked(ad: Ad) {
        activity.runOnUiThread { onFinished() }
    }

    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
    }

    override fun onAdClosed(ad: Ad) {
        super.onAdClosed(ad)
    }
}

/*
 * Turns ad callbacks into two lambdas run on the activity's UI thread. A shown ad goes to onShow,
 * while a failed show or a click ends the flow through onFinished. Closing adds nothing beyond the
 * interface default.
 */
package unnamed

import android.app.Activity

class ActivityAdListenerWithError(
    private val activity: Activity,
    private val onShow: (Ad) -> Unit,
    private val onFinished: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
        activity.runOnUiThread { onFinished() }
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        super.onAdShow(ad, width, height)
        activity.runOnUiThread { onShow(ad) }
    }

    override fun onAdClicked(ad: Ad) {
        activity.runOnUiThread { onFinished() }
    }

    override fun onAdClosed(ad: Ad) {
        super.onAdClosed(ad)
    }
}

/*
 * Turns AdCallback events into two lambdas, each posted to the activity's UI thread: a show
 * reaches onAdShow, while a click or a show failure reaches onAdFinished.
 */
package unnamed

import android.app.Activity

class ActivityAdListener(
    private val activity: Activity,
    private val onAdShow: (Ad) -> Unit,
    private val onAdFinished: () -> Unit,
) : AdCallback {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        // super receives 0 for both values, not the width and height passed in.
        super.onAdShow(ad, 0, 0)
        activity.runOnUiThread { onAdShow(ad) }
    }

    override fun onAdClicked(ad: Ad) {
        activity.runOnUiThread { onAdFinished() }
    }

    override fun onAdShowFail(code: Int, msg: String?) {
        super.onAdShowFail(code, msg)
        activity.runOnUiThread { onAdFinished() }
    }

    /**
     * Closing only defers to the AdCallback default, so onAdFinished is not called here.
     */
    override fun onAdClosed(ad: Ad) {
        super.onAdClosed(ad)
    }
}

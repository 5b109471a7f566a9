package unnamed

import android.app.Activity

/**
 * Relays reward ad events to the lambdas, always on the activity's UI thread; load, error and
 * click events reach only the defaults.
 */
class ActivityRewardAdListener(
    private val activity: Activity,
    private val onShow: (Ad) -> Unit,
    private val onReward: () -> Unit,
    private val onInvalid: (Int) -> Unit,
) : RewardAdCallback {
    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        activity.runOnUiThread { onShow(ad) }
    }

    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
    }

    override fun onRewardResult(result: Int) {
        activity.runOnUiThread {
            // 200 means the reward was granted; any other code is passed on as invalid
            when (result) {
                200 -> onReward()
                else -> onInvalid(result)
            }
        }
    }

    /**
     * Finishing the ad grants nothing: the reward comes from onRewardResult alone.
     */
    override fun onAdFinished() {
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }
}

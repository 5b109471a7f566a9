package unnamed

import android.view.View
import com.hncj.android.ad.repository.model.VideoBean

/**
 * A reward video ad from the backend; [shownView] is the full-screen layer while it plays.
 */
class LocalRewardAd(val videoBean: VideoBean) : Ad {
    var shownView: View? = null

    override fun getRequestId(): String = ""

    override fun getAdView(): View? = shownView

    override fun destroy() {
        shownView = null
    }
}

typealias RewardAd = LocalRewardAd

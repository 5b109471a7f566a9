package unnamed

import android.view.View
import com.hncj.android.ad.repository.model.InsertBean

/**
 * An interstitial ad from the backend; [shownView] is the full-screen layer while it shows.
 */
class LocalInterstitialAd(val insertBean: InsertBean) : Ad {
    var shownView: View? = null

    override fun getRequestId(): String = ""

    override fun getAdView(): View? = shownView

    override fun destroy() {
        shownView = null
    }
}

typealias InterstitialAd = LocalInterstitialAd

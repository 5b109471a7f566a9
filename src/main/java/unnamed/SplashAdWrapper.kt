package unnamed

import android.view.View
import com.hncj.android.ad.repository.model.SplashBean

/**
 * A splash ad from the backend; SplashAdRenderer draws it into its own container.
 */
class SplashAdWrapper(val splashBean: SplashBean) : Ad {
    override fun getRequestId(): String = ""

    override fun getAdView(): View? = null

    override fun destroy() {}
}

typealias SplashAd = SplashAdWrapper
typealias LocalSplashAd = SplashAdWrapper

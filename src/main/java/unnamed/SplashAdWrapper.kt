/*
 * Wraps a fetched SplashBean as an ad, and the three names alias the same class, so they are
 * interchangeable.
 */
package unnamed

import com.hncj.android.ad.repository.model.SplashBean

/**
 * A splash ad from the backend; SplashAdRenderer draws it into its own container.
 */
class SplashAdWrapper(val splashBean: SplashBean) : LocalAd()

typealias SplashAd = SplashAdWrapper
typealias LocalSplashAd = SplashAdWrapper

/*
 * Wraps a fetched InsertBean as an ad, and InterstitialAdRenderer reads the image and jump fields
 * from it.
 */
package unnamed

import com.hncj.android.ad.repository.model.InsertBean

/**
 * An interstitial ad from the backend, shown full screen by InterstitialAdRenderer.
 */
class LocalInterstitialAd(val insertBean: InsertBean) : LocalAd()

typealias InterstitialAd = LocalInterstitialAd

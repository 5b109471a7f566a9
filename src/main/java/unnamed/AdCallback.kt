package unnamed

import androidx.annotation.RestrictTo

/**
 * Callback for ads
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {

    /**
     * Every callback has a default body that only logs.
     */
    fun onAdShowFail(code: Int, message: String?) {
        AdLogger.d("AdCallback onAdShowFail code $code, message $message")
    }

    fun onAdShow(ad: Ad, width: Int, height: Int) {
        AdLogger.d("AdCallback onAdShow width $width , height $height")
    }

    fun onAdClicked(ad: Ad) {
        AdLogger.d("AdCallback onAdClicked ")
    }

    fun onAdClosed(ad: Ad) = AdLogger.d("AdCallback onAdClosed ")
}

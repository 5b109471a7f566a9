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
        Logger.d("AdCallback onAdShowFail code $code, message $message")
    }

    fun onAdShow(ad: Ad, width: Int, height: Int) {
        Logger.d("AdCallback onAdShow width $width , height $height")
    }

    fun onAdClicked(ad: Ad) {
        Logger.d("AdCallback onAdClicked ")
    }

    fun onAdClosed(ad: Ad) = Logger.d("AdCallback onAdClosed ")
}

package unnamed

import android.view.View

/**
 * An ad loaded by an [AdLoader] and shown by an [AdRenderer].
 */
interface Ad {
    fun getRequestId(): String

    fun getAdView(): View?

    fun destroy()
}

typealias FeedAd = FeedAdWrapper

/*
 * Defines the ad contract and a no-op base for backend-served ads; FeedAd is another name for
 * FeedAdWrapper.
 */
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

/**
 * An ad from the library's own backend: its renderer draws it from its bean, so it has no request
 * id or view of its own and nothing to release.
 */
abstract class LocalAd : Ad {
    override fun getRequestId(): String = ""

    override fun getAdView(): View? = null

    override fun destroy() {}
}

typealias FeedAd = FeedAdWrapper

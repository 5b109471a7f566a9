/*
 * Supplies per-format ad maps as strings, a default delay and an app id.
 */
package unnamed

interface AdArgs {
    fun getRewardAdMap(): String

    fun getInterstitialAdMap(): String

    fun getDefaultDelay(): Long

    fun getPangleAppId(): String

    fun getSplashAdMap(): String

    fun getFeedAdMap(): String

    fun getInteractionAdMap(): String
}

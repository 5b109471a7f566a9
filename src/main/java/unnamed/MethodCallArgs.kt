/*
 * Reads ad configuration strings from a Flutter MethodCall's arguments by fixed keys, and a
 * missing or null argument becomes an empty string.
 */
package unnamed

import io.flutter.plugin.common.MethodCall

class MethodCallArgs(val call: MethodCall) : AdArgs {
    override fun getRewardAdMap(): String {
        return call.argument<String>("rewardADMap") ?: ""
    }

    override fun getInterstitialAdMap(): String {
        return call.argument<String>("interstitialFullAdMap") ?: ""
    }

    /**
     * No argument key is read here, so the delay is always zero whatever the call passes.
     */
    override fun getDefaultDelay(): Long {
        return 0
    }

    override fun getPangleAppId(): String {
        return call.argument<String>("pangleAppId") ?: ""
    }

    override fun getSplashAdMap(): String {
        return call.argument<String>("splashADMap") ?: ""
    }

    override fun getFeedAdMap(): String {
        return call.argument<String>("feedADMap") ?: ""
    }

    override fun getInteractionAdMap(): String {
        return call.argument<String>("interactionADMap") ?: ""
    }

}

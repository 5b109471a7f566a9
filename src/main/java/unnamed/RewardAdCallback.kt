/*
 * Extends AdCallback with reward events and pairs each event with an alias, so an implementation
 * can override either name.
 */
package unnamed

/**
 * Callback for reward ads. Twin names lead to each other, so an implementer overrides either one:
 * onAdShow to onAdShown, onAdShowFail to onError, onRewardResult and onResult, onAdFinished and
 * onComplete.
 */
interface RewardAdCallback : AdCallback {
    fun onAdLoaded(ad: Ad) {}

    override fun onAdShow(ad: Ad, width: Int, height: Int) = onAdShown(ad, width, height)

    /**
     * If neither show name is overridden, the call reaches AdCallback's default onAdShow, so
     * unlike the pairs below this pair cannot loop.
     */
    fun onAdShown(ad: Ad, width: Int, height: Int) = super.onAdShow(ad, width, height)

    override fun onAdShowFail(code: Int, message: String?) = onError(code, message)

    fun onError(code: Int, message: String?) = super.onAdShowFail(code, message)

    /** 200 means the reward was earned. */
    fun onRewardResult(result: Int): Unit = onResult(result)

    /**
     * An implementation must override at least one of onRewardResult and onResult; with neither,
     * each calls the other until the stack overflows.
     */
    fun onResult(code: Int): Unit = onRewardResult(code)

    /**
     * The same rule holds here: with neither onAdFinished nor onComplete overridden, a call
     * recurses without end.
     */
    fun onAdFinished(): Unit = onComplete()

    fun onComplete(): Unit = onAdFinished()
}

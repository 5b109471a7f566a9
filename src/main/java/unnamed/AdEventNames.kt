/*
 * Holds the string constants used as ad event names when reporting ad events to listeners.
 */
package unnamed

object AdEventNames {
    const val ON_FINISHED = "onFinished"

    /**
     * 广告显示回调
     */
    const val ON_SHOW = "onShow"

    const val ON_REWARD = "onReward"

    /**
     * The value is spelled "onInValid", with a capital V, and receivers must match that spelling
     * exactly.
     */
    const val ON_INVALID = "onInValid"

    /**
     *广告加载完成
     */
    const val ON_LOADED = "onLoaded"

    /**
     *广告关闭回调
     */
    const val ON_CLOSE = "onClose"

}

package unnamed

/**
 * The lock-set argument of DJXDramaDetailConfig.obtain: episodes unlocked per unlock and the
 * listener told of unlocks (callers pass null).
 */
class DetailConfigArgs(val lockSet: Int, val unlockListener: Any?)

package unnamed

/**
 * WhileSubscribed with both timeouts taken in whole milliseconds.
 */
fun SharingStarted.Companion.whileSubscribed(stopTimeout: kotlin.time.Duration = kotlin.time.Duration.ZERO, replayExpiration: kotlin.time.Duration = kotlin.time.Duration.INFINITE): SharingStarted =
    WhileSubscribed(stopTimeout.inWholeMilliseconds, replayExpiration.inWholeMilliseconds)

package unnamed

/**
 * Both timeouts pass through e50.P before reaching um2.
 */
fun unnamed.SharingStartedFactory.whileSubscribed(stopTimeout: kotlin.time.Duration = kotlin.time.Duration.ZERO, replayExpiration: kotlin.time.Duration = kotlin.time.Duration.INFINITE): SharingStarted =
    WhileSubscribed(stopTimeout.inWholeMilliseconds, replayExpiration.inWholeMilliseconds)

package unnamed

/**
 * Both timeouts pass through e50.P before reaching um2.
 */
fun unnamed.SharingStartedFactory.whileSubscribed(stopTimeout: Long = e50.b_3.W(), replayExpiration: Long = e50.b_3.q()): ih2 =
    um2(e50.P(stopTimeout), e50.P(replayExpiration))

/*
 * Defines strategies that turn a flow of subscriber counts into sharing commands. It offers lazy
 * and eager shared instances and a factory for a while-subscribed strategy with a stop timeout and
 * a replay expiration.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface SharingStarted {

    public companion object {

        public val Lazily: SharingStarted = StartedLazily()

        public val Eagerly: SharingStarted = StartedEagerly()

        public fun createWhileSubscribed(
            stopTimeoutMillis: Long = 0,
            replayExpirationMillis: Long = Long.MAX_VALUE
        ): SharingStarted =
            WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
    }

    public fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>

}

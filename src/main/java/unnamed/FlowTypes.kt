/*
 * Adapts kotlinx sharing strategies to this package's SharingStarted interface. Each strategy
 * class wraps one kotlinx SharingStarted and forwards command to it, so subscriber counts become
 * start, stop and reset commands exactly as kotlinx defines them. BufferableFlow lets a flow
 * supply its own buffered form.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

typealias SharingCommand = kotlinx.coroutines.flow.SharingCommand

/** A flow that makes its own buffered form. */
interface BufferableFlow<T> : Flow<T> {
    fun buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T>
}

/** Gives the commands of the matching kotlinx strategy. */
internal open class KotlinxSharingStarted(private val started: kotlinx.coroutines.flow.SharingStarted) : SharingStarted {
    /**
     * Returns the wrapped strategy's command flow unchanged, so a subclass only chooses which
     * kotlinx strategy it wraps.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = started.command(subscriptionCount)
}

/** Starts on the first subscriber and never stops. */
internal class StartedLazily : KotlinxSharingStarted(kotlinx.coroutines.flow.SharingStarted.Lazily)

/** Starts at once and never stops. */
internal class StartedEagerly : KotlinxSharingStarted(kotlinx.coroutines.flow.SharingStarted.Eagerly)

/**
 * Runs while there are subscribers: stops [stopTimeoutMillis] after the last one leaves and
 * resets the replay cache [replayExpirationMillis] after that.
 */
internal class WhileSubscribed(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    KotlinxSharingStarted(kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis))

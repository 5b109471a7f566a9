/*
 * Runs a producer block as a lazy coroutine over a broadcast channel: the block is wrapped as an
 * unstarted continuation, and it only begins when onStart fires, which getOnReceiveOrNull triggers
 * through start() right after it takes the receive channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.intrinsics.*

// Created inactive; the block only starts once a receiver is obtained or the coroutine is started
private class ChannelProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: BroadcastChannel<E>,
    block: suspend ChannelCoroutineScope<E>.() -> Unit
) : ChannelCoroutine<E>(parentContext, channel, false) {
    // Passing this as both receiver and completion gives the block this scope, and its result
    // completes this coroutine.
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun getOnReceiveOrNull(): ReceiveChannel<E> {
        val receiveChannel = channelDelegate.getOnReceiveOrNull()
        start()
        return receiveChannel
    }

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}

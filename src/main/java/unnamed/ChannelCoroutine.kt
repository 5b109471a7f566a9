/*
 * Runs a coroutine whose send side delegates to a broadcast channel, so the channel's lifetime
 * follows the job's. Normal completion closes the channel. Cancellation first cancels the channel
 * and then the coroutine, using one shared cancellation exception. A failure that the channel
 * cannot take as its close cause goes to the coroutine exception handler unless it was already
 * handled. The file-level suppression lets the class reach internal coroutine members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.handleCoroutineException

open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    _channel: BroadcastChannel<E>,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, false, active), ChannelCoroutineScope<E>, BroadcastChannel<E> by _channel {

    /** A [BroadcastChannel] that is used as an implementation of this [ChannelCoroutineScope]. */
    val channelDelegate: BroadcastChannel<E>

    init {
        channelDelegate = _channel
        // Attaches this coroutine to the parent job from the context, so the parent's cancellation
        // reaches it.
        initParentJob(parentContext[Job])
    }

    override fun onCompleted(value: Unit) {
        channelDelegate.close()
    }

    override val isActive: Boolean
        get() = super.isActive

    override val channel: SendChannel<E>
        get() = this

    override fun close(cause: Throwable?): Boolean {
        val result = channelDelegate.close(cause)
        // Closing also starts the coroutine, which matters when it was created inactive.
        start()
        return result
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    final override fun cancel(cause: Throwable?): Boolean {
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
        return true
    }

    final override fun cancel(cause: CancellationException?) {
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    override fun cancelInternal(cause: Throwable) {
        // The channel is cancelled with the same cancellation exception before the coroutine itself.
        val wrappedCause = cause.toCancellationException()
        channelDelegate.cancel(wrappedCause)
        cancelCoroutine(wrappedCause)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // close returns false when the channel is already closed, for example by cancelInternal;
        // only then, and only if no one handled the cause, is the error reported.
        if (!channelDelegate.close(cause) && !handled)
            handleCoroutineException(context, cause)
    }


}

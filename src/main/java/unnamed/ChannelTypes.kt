/*
 * Gathers channel helpers over kotlinx.coroutines: aliases for receive channels and select
 * clauses, a broadcast sender, a coroutine scope that is also a sender, and helpers that read
 * untyped trySend results and rebuild stack traces. The file-level suppression lets this code
 * reach kotlinx internals such as recoverStackTrace.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult

typealias ReceiveChannel<E> = kotlinx.coroutines.channels.ReceiveChannel<E>

typealias SelectClause2<P, Q> = kotlinx.coroutines.selects.SelectClause2<P, Q>

/** A [SendChannel] whose elements reach every receiver it hands out. */
interface BroadcastChannel<E> : SendChannel<E> {
    /** Hands out a new receiver of the elements sent from now on. */
    fun getOnReceiveOrNull(): ReceiveChannel<E>

    fun cancel(cause: CancellationException?)
}

/** The scope of a coroutine that sends to [channel]. */
interface ChannelCoroutineScope<in E> : CoroutineScope, SendChannel<E> {
    /**
     * The channel this scope sends into, while the scope itself also acts as a SendChannel.
     */
    val channel: SendChannel<E>
}

/** Reads the [ChannelResult] that [SendChannel.trySend] answers. */
object ChannelResultUtil {
    /**
     * The cast throws ClassCastException when result is not a ChannelResult, so callers must pass
     * exactly the value that trySend returned.
     */
    fun isSuccess(result: Any): Boolean = (result as ChannelResult<*>).isSuccess

    fun exceptionOrNull(result: Any): Throwable? = (result as ChannelResult<*>).exceptionOrNull()
}

object ExceptionUtil {
    /**
     * Delegates to the kotlinx internal helper, which may return the same exception or a copy
     * whose stack trace is rebuilt across coroutine frames.
     */
    fun <E : Throwable> recoverStackTrace(exception: E): E = kotlinx.coroutines.internal.recoverStackTrace(exception)
}

annotation class ApiMarker

/*
 * Declares the sending side of a channel: non-suspending trySend, suspending send, a select
 * clause, close, and a hook that runs on close.
 */
package unnamed

public interface SendChannel<in E> {

    public fun trySend(element: E): Any

    @ApiMarker
    public val isClosedForSend: Boolean

    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    public val onSend: SelectClause2<E, SendChannel<E>>

    public fun close(cause: Throwable? = null): Boolean

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess")
    )
    public fun offer(element: E): Boolean {
        val result = trySend(element)
        // offer maps trySend's result: true on success, false on a failure without an exception,
        // and otherwise it throws that exception with its stack trace recovered.
        if (ChannelResultUtil.isSuccess(result))
            return true
        throw ExceptionUtil.recoverStackTrace(ChannelResultUtil.exceptionOrNull(result) ?: return false)
    }

    public suspend fun send(element: E)
}

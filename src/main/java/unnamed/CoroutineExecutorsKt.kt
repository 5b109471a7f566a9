@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl

internal fun legacyEntryPoint() = Unit

/**
 * An executor-backed dispatcher yields its own executor. Any other dispatcher is wrapped in m20.
 */
fun CoroutineDispatcher.asExecutor(): Executor = (this as? ExecutorCoroutineDispatcher)?.executor ?: m20(this)

@JvmName("from")
fun Executor.asCoroutineDispatcher(): CoroutineDispatcher = (this as? m20)?.a ?: ExecutorCoroutineDispatcherImpl(this)

@JvmName("from")
fun ExecutorService.asCoroutineDispatcher(): ExecutorCoroutineDispatcher {
    return ExecutorCoroutineDispatcherImpl(this)
}

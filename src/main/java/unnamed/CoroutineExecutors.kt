/*
 * Converts between coroutine dispatchers and java.util.concurrent executors, and each direction
 * first unwraps the other's wrapper so a round trip gives back the original object. The
 * suppression lets this code construct the internal ExecutorCoroutineDispatcherImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl

internal fun legacyEntryPoint() = Unit

/**
 * An executor-backed dispatcher yields its own executor. Any other dispatcher is wrapped in a DispatcherExecutor.
 */
fun CoroutineDispatcher.asExecutor(): Executor = (this as? ExecutorCoroutineDispatcher)?.executor ?: DispatcherExecutor(this)

/**
 * A DispatcherExecutor made by asExecutor hands back its original dispatcher instead of a second
 * wrapper, and any other executor gets wrapped. Both functions share the JVM name "from", and
 * their parameter types keep the two signatures apart.
 */
@JvmName("from")
fun Executor.asCoroutineDispatcher(): CoroutineDispatcher = (this as? DispatcherExecutor)?.dispatcher ?: ExecutorCoroutineDispatcherImpl(this)

@JvmName("from")
fun ExecutorService.asCoroutineDispatcher(): ExecutorCoroutineDispatcher {
    // Always creates a new wrapper and, unlike the Executor overload, never unwraps.
    return ExecutorCoroutineDispatcherImpl(this)
}

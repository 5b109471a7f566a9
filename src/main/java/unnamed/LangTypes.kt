/*
 * Small language-level support types: marker annotations and interfaces, an always-empty
 * collection base, and an Executor that forwards to a coroutine dispatcher.
 */
package unnamed

import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Marks a conversion the compiler may evaluate on constants. */
annotation class ConstantMarker

/** An empty read-only collection. */
internal open class EmptyCollectionBase : AbstractCollection<Nothing>() {
    override val size: Int get() = 0

    /**
     * Reuses an empty list's iterator, so hasNext is always false and next throws
     * NoSuchElementException.
     */
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}

abstract class MathBase

interface BaseContract

interface TypeSource {
    fun getJavaType(): Type?
}

/** Runs each block on [dispatcher], or in place when [dispatcher] needs no dispatch. */
internal class DispatcherExecutor(@JvmField val dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(block: Runnable) {
        // When no dispatch is needed the block runs synchronously on the caller's thread, so
        // execute returns only after the block has finished.
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext)) dispatcher.dispatch(EmptyCoroutineContext, block) else block.run()
    }

    /**
     * Prints the dispatcher's name, so this wrapper shows up in logs as its dispatcher.
     */
    override fun toString(): String = dispatcher.toString()
}

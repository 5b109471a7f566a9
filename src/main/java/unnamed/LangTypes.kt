@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher

internal typealias UninitializedValue = kotlin.UNINITIALIZED_VALUE

internal typealias SerializedValue<T> = kotlin.InitializedLazyImpl<T>

typealias UnsignedShort = UShort

typealias AllowedTargets = Target

typealias AnnotationTargetKind = AnnotationTarget

typealias AnnotationRetentionPolicy = AnnotationRetention

/** Marks a conversion the compiler may evaluate on constants. */
annotation class ConstantMarker

/** Names the opt-in markers a declaration needed before it became stable. */
annotation class ExperimentalMarker(vararg val marker: KClass<out Annotation>)

/** Stands for the experimental status of unsigned types. */
annotation class UnsignedTypesMarker

/** An empty read-only collection. */
internal open class EmptyCollectionBase : AbstractCollection<Nothing>() {
    override val size: Int get() = 0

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
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext)) dispatcher.dispatch(EmptyCoroutineContext, block) else block.run()
    }

    override fun toString(): String = dispatcher.toString()
}

/*
 * Holds a value produced on first read: the getter compares valueHolder with the
 * UNINITIALIZED_VALUE sentinel, runs the initializer once, then clears it. The file-level
 * suppression lets this code use that internal sentinel and InitializedLazyImpl from the standard
 * library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable

/**
 * Lazy value computed on first access without synchronization; serialized as its computed value.
 */
@Suppress("UNCHECKED_CAST")
internal class DeferredValue<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var valueHolder: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            // The identity test means a null result still counts as computed and is not
            // recomputed.
            if (valueHolder === UNINITIALIZED_VALUE) {
                val init = initializer!!
                valueHolder = init()
                initializer = null
            }
            return valueHolder as T
        }

    override fun isInitialized(): Boolean = valueHolder !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyImpl(value)
}

/*
 * Declares the getValue and setValue operators that Kotlin's by syntax needs for a mutable
 * delegated property.
 */
package unnamed

import kotlin.reflect.KProperty

/**
 * A read-write property delegate.
 */
interface PropertyDelegate<in T, V> {
    operator fun getValue(thisRef: T?, property: KProperty<*>): V

    operator fun setValue(thisRef: T?, property: KProperty<*>, value: V)
}

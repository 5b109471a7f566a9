/*
 * When an instance follows `by`, provideDelegate builds the delegate for that property.
 */
package unnamed

import kotlin.reflect.KProperty

@SinceKotlin("1.4")
public fun interface ReadOnlyPropertyDelegate<in T, out D> {
    operator fun provideDelegate(thisRef: T, property: KProperty<*>): D
}

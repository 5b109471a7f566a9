/*
 * Persists a Boolean property through a fresh PrefStore on each access and fires a callback after
 * every write.
 */
package unnamed

import kotlin.reflect.KProperty

/**
 * Like BoolPrefDelegate, and calls onValueChanged with the new value after each write.
 */
class BoolCallbackPrefDelegate(
    private val defaultValue: Boolean,
    private val onValueChanged: (Boolean) -> Unit,
    private val cacheProvider: () -> PrefStore<String>
) : PropertyDelegate<Any, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Keyed by the property's name, so same-named properties in the store share one value; an
        // unset key gives defaultValue.
        return cacheProvider().getBoolean(property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cacheProvider().setBoolean(property.name, value)
        // Called after the write, so a read inside the callback sees the new value; it fires even
        // when the value written equals the old one.
        onValueChanged(value)
    }
}

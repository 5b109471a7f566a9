/*
 * Stores a string property under its own property name, and every read or write goes through a
 * freshly obtained store.
 */
package unnamed

import kotlin.reflect.KProperty

/**
 * Like DefaultStringPrefDelegate with a given default, and calls onValueChanged with the new value
 * after each write.
 */
class StringCallbackPrefDelegate(
    private val defaultValue: String,
    private val onValueChanged: (String) -> Unit,
    private val cacheProvider: () -> PrefStore<String>
) : PropertyDelegate<Any, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // cacheProvider runs on each access, so a replaced store takes effect without recreating
        // the delegate.
        return cacheProvider().getString(property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        cacheProvider().setString(property.name, value)
        // The callback runs even when setString reports failure, because its result is not
        // checked.
        onValueChanged(value)
    }
}

package unnamed

import kotlin.reflect.KProperty

/**
 * BoolPrefDelegate 类，用于存取 Boolean 类型的偏好设置。
 *
 * @param cacheProvider 缓存提供者，用于获取偏好设置的存储容器。
 * @param defaultValue 默认值，当偏好设置未指定时返回的值。
 */
class BoolPrefDelegate constructor(private val cacheProvider: () -> PrefStore<String>, private val defaultValue: Boolean) : PropertyDelegate<Any, Boolean> {
    /**
     * 获取属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @return 属性的 Boolean 类型值。
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // The key is the property name, so renaming the property orphans the stored value. Two
        // properties with the same name share one entry.
        return cacheProvider().getBoolean(property.name, defaultValue)
    }

    /**
     * 设置属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @param value 新的属性值。
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // The store is fetched again on every write, so writes go to whatever store the provider
        // returns now.
        cacheProvider().setBoolean(property.name, value)
    }
}

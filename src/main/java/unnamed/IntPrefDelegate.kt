package unnamed

import kotlin.reflect.KProperty

/**
 * IntPrefDelegate 类，用于存取 Int 类型的偏好设置。
 *
 * @param cacheProvider 缓存提供者，用于获取偏好设置的存储容器。
 * @param defaultValue 默认值，当偏好设置未指定时返回的值。
 */
class IntPrefDelegate constructor(private val cacheProvider: () -> PrefStore<String>, private val defaultValue: Int) : PropertyDelegate<Any, Int> {
    /**
     * 获取属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @return 属性的 Int 类型值。
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        // An unset key reads as the default given at construction. The key is the property name,
        // so renaming the property loses the stored value.
        return cacheProvider().getInt(property.name, defaultValue)
    }

    /**
     * 设置属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @param value 新的属性值。
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // The provider is called again on each write, so no store is held between calls.
        cacheProvider().setInt(property.name, value)
    }
}

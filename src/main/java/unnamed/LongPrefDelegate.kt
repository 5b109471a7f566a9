package unnamed

import kotlin.reflect.KProperty

/**
 * LongPrefDelegate 类，用于存取 Long 类型的偏好设置。
 *
 * @param cacheProvider 缓存提供者，用于获取偏好设置的存储容器。
 */
class LongPrefDelegate constructor(private val cacheProvider: () -> PrefStore<String>) : PropertyDelegate<Any, Long> {
    /**
     * 获取属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @return 属性的 Long 类型值。
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        // An unset key reads as 0L, and callers cannot change that. The key is the property name,
        // so a rename loses the stored value.
        return cacheProvider().getLong(property.name, 0)
    }

    /**
     * 设置属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @param value 新的属性值。
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // The provider is called on each write, and the value is stored under the property name.
        cacheProvider().setLong(property.name, value)
    }
}

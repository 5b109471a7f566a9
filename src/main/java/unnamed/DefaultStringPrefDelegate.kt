package unnamed

import kotlin.reflect.KProperty

/**
 * DefaultStringPrefDelegate 类，用于存取 String 类型的偏好设置。当值未指定时，返回空字符串作为默认值。
 *
 * @param cacheProvider 缓存提供者，用于获取偏好设置的存储容器。
 */
class DefaultStringPrefDelegate constructor(private val cacheProvider: () -> PrefStore<String>) :
    PropertyDelegate<Any, String> {
    /**
     * 获取属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @return 属性的 String 类型值。
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // Passing "" keeps the result non-null. An unset key reads as empty, and so does an
        // explicitly stored empty string.
        return cacheProvider().getString(property.name, "")
    }

    /**
     * 设置属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @param value 新的属性值。
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // The store provider is called on each write, and the value is stored under the property
        // name.
        cacheProvider().setString(property.name, value)
    }
}

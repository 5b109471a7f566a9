package unnamed

import kotlin.reflect.KProperty

/**
 * StringPrefDelegate 类，用于存取 String 类型的偏好设置。
 *
 * @param cacheProvider 缓存提供者，用于获取偏好设置的存储容器。
 */
class StringPrefDelegate constructor(private val cacheProvider: () -> PrefStore<String>) : PropertyDelegate<Any, String?> {
    /**
     * 获取属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @return 属性的 String 类型值。
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        // No default is passed, so an unset key can come back as null. The key is the property
        // name.
        return cacheProvider().getString(property.name)
    }

    /**
     * 设置属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @param value 新的属性值。
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Null is passed straight to the store. How the store handles a null value decides what
        // the next read returns.
        cacheProvider().setString(property.name, value)
    }
}

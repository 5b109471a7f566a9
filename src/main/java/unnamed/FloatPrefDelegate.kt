package unnamed

import kotlin.reflect.KProperty

/**
 * FloatPrefDelegate 类，用于存取 Float 类型的偏好设置。
 *
 * @param cacheProvider 缓存提供者，用于获取偏好设置的存储容器。
 */
class FloatPrefDelegate constructor(private val cacheProvider: () -> PrefStore<String>) : PropertyDelegate<Any, Float> {
    /**
     * 获取属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @return 属性的 Float 类型值。
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        // An unset key reads as 0f, and callers cannot change that. The key is the property name,
        // so a rename loses the stored value.
        return cacheProvider().getFloat(property.name, 0f)
    }

    /**
     * 设置属性值的方法。
     *
     * @param thisRef 属性所属的类实例，可为null。
     * @param property 属性的描述信息。
     * @param value 新的属性值。
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // The provider is called on every write, and the value is stored under the property name.
        cacheProvider().setFloat(property.name, value)
    }
}

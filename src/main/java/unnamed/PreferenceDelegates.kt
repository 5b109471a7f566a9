package unnamed

import androidx.annotation.RestrictTo
import kotlin.reflect.KProperty

/**
 * 创建一个用于委托创建PreferenceDelegate的工厂函数。
 * 这个工厂函数接受一个PrefStore<String>实例的提供者，并返回一个PropertyDelegate。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val intProvider: (() -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Int>> =
    { cacheProvider ->
        delegateInt(0, cacheProvider)
    }

/**
 * 以给定的默认值创建 Int 类型偏好设置委托的工厂函数。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val intFactory: (Int, () -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Int>> =
    { defaultValue, cacheProvider ->
        delegateInt(defaultValue, cacheProvider)
    }

/**
 * Float delegates take no default; an unset key reads as 0f. The store provider is passed on
 * uncalled, so the store is looked up on each access.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val floatProvider: (() -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Float>> =
    { cacheProvider ->
        ReadOnlyPropertyDelegate { thisRef, property ->
            createFloatDelegate(cacheProvider, thisRef, property)
        }
    }

/**
 * No default is passed, so an unset key can read as null. Use defaultStringProvider when callers
 * need a non-null String.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val stringProvider: (() -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, String?>> =
    { cacheProvider ->
        ReadOnlyPropertyDelegate { thisRef, property ->
            createStringDelegate(cacheProvider, thisRef, property)
        }
    }

/**
 * Non-null variant: an unset key reads as an empty string instead of null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val defaultStringProvider: (() -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, String>> =
    { cacheProvider ->
        ReadOnlyPropertyDelegate { thisRef, property ->
            createDefaultStringDelegate(cacheProvider, thisRef, property)
        }
    }

/**
 * Long delegates take no default; an unset key reads as 0.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val longProvider: (() -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Long>> =
    { cacheProvider ->
        ReadOnlyPropertyDelegate { thisRef, property ->
            createLongDelegate(cacheProvider, thisRef, property)
        }
    }


/**
 * 创建一个用于委托创建PreferenceDelegate的工厂函数。
 * 这个工厂函数接受一个PrefStore<String>实例的提供者，并返回一个PropertyDelegate。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val boolProvider: (() -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Boolean>> =
    { cacheProvider ->
        delegateBool(false, cacheProvider)
    }

/**
 * 以给定的默认值创建 Boolean 类型偏好设置委托的工厂函数。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val boolFactory: (Boolean, () -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Boolean>> =
    { defaultValue, cacheProvider ->
        delegateBool(defaultValue, cacheProvider)
    }
/**
 * 创建一个属性的 Boolean 值变化后触发的委托属性。
 * @param defaultValue Boolean 属性的默认值
 * @param onValueChanged 值改变后的回调函数
 * @param cacheProvider 提供存储的函数
 * @return 返回一个属性委托
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val boolCallbackFactory: (Boolean, (Boolean) -> Unit, () -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Boolean>> =
    { defaultValue, onValueChanged, cacheProvider ->
        ReadOnlyPropertyDelegate { thisRef, property ->
            createBoolCallbackDelegate(defaultValue, onValueChanged, cacheProvider, thisRef, property)
        }
    }

/**
 * The default, callback and store provider go to StringCallbackPrefDelegate unchanged. Nothing
 * here calls onValueChanged; that is left to the delegate.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val stringCallbackFactory: (String, (String) -> Unit, () -> PrefStore<String>) -> ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, String>> =
    { defaultValue, onValueChanged, cacheProvider ->
        ReadOnlyPropertyDelegate { thisRef, property ->
            createStringCallbackDelegate(defaultValue, onValueChanged, cacheProvider, thisRef, property)
        }
    }


/**
 * thisRef and property come from the lambda but are not passed on. The delegate takes its key from
 * the property given on each get or set.
 */
private fun newBoolPref(
    cacheProvider: () -> PrefStore<String>,
    defaultValue: Boolean,
    thisRef: Any?,
    property: KProperty<*>
) = BoolPrefDelegate(cacheProvider, defaultValue)

/**
 * As with newBoolPref, the key comes from the property seen at each access, not from the one
 * passed here.
 */
private fun newIntPref(
    cacheProvider: () -> PrefStore<String>,
    defaultValue: Int,
    thisRef: Any?,
    property: KProperty<*>
) = IntPrefDelegate(cacheProvider, defaultValue)

/**
 * boolProvider passes false here and boolFactory passes the caller's default. Otherwise the two
 * build the same delegate.
 */
private fun delegateBool(defaultValue: Boolean, cacheProvider: () -> PrefStore<String>) =
    createBoolDelegate(defaultValue, cacheProvider)


/**
 * intProvider passes 0 here and intFactory passes the caller's default.
 */
private fun delegateInt(defaultValue: Int, cacheProvider: () -> PrefStore<String>) =
    createIntDelegate(defaultValue, cacheProvider)

/**
 * Creates a boolean preference delegate.
 *
 * @param defaultValue The default value of the preference, false by default.
 * @param cacheProvider A function that provides the preference store.
 * @return A ReadOnlyPropertyDelegate that provides the boolean preference delegate.
 */
internal fun createBoolDelegate(
    defaultValue: Boolean = false, cacheProvider: () -> PrefStore<String>
): ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Boolean>> =
    ReadOnlyPropertyDelegate { thisRef, property ->
        newBoolPref(cacheProvider, defaultValue, thisRef, property)
    }


/**
 * Creates an integer preference delegate.
 *
 * @param defaultValue The default value of the preference.
 * @param cacheProvider A function that provides the preference store.
 * @return A ReadOnlyPropertyDelegate that provides the integer preference delegate.
 */
internal fun createIntDelegate(
    defaultValue: Int, cacheProvider: () -> PrefStore<String>
): ReadOnlyPropertyDelegate<Any, PropertyDelegate<Any, Int>> =
    ReadOnlyPropertyDelegate { thisRef, property ->
        newIntPref(cacheProvider, defaultValue, thisRef, property)
    }


/**
 * Creates a float preference delegate.
 *
 * @param cacheProvider A function that provides the preference store.
 * @return A PropertyDelegate that provides the float preference delegate.
 */
private fun createFloatDelegate(
    cacheProvider: () -> PrefStore<String>, thisRef: Any?, property: KProperty<*>
): PropertyDelegate<Any, Float> = FloatPrefDelegate(cacheProvider)


/**
 * Creates a long preference delegate.
 *
 * @param cacheProvider A function that provides the preference store.
 * @return A PropertyDelegate that provides the long preference delegate.
 */
private fun createLongDelegate(
    cacheProvider: () -> PrefStore<String>, thisRef: Any?, property: KProperty<*>
): PropertyDelegate<Any, Long> = LongPrefDelegate(cacheProvider)


/**
 * Creates a nullable string preference delegate.
 *
 * @param cacheProvider A function that provides the preference store.
 * @return A PropertyDelegate that provides the nullable string preference delegate.
 */
private fun createStringDelegate(cacheProvider: () -> PrefStore<String>, thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, String?> =
    StringPrefDelegate(cacheProvider)


/**
 * Creates a string preference delegate with a default value of an empty string.
 *
 * @param cacheProvider A function that provides the preference store.
 * @return A PropertyDelegate that provides the string preference delegate with a default empty string value.
 */
private fun createDefaultStringDelegate(cacheProvider: () -> PrefStore<String>, thisRef: Any?, property: KProperty<*>): PropertyDelegate<Any, String> =
    DefaultStringPrefDelegate(cacheProvider)

// 创建委托对象的函数声明
private fun createBoolCallbackDelegate(
    defaultValue: Boolean,
    onValueChanged: (Boolean) -> Unit,
    cacheProvider: () -> PrefStore<String>,
    thisRef: Any?,
    property: KProperty<*>
) = BoolCallbackPrefDelegate(defaultValue, onValueChanged, cacheProvider)

// 创建委托对象的函数声明
private fun createStringCallbackDelegate(
    defaultValue: String,
    onValueChanged: (String) -> Unit,
    cacheProvider: () -> PrefStore<String>,
    thisRef: Any?,
    property: KProperty<*>
) = StringCallbackPrefDelegate(defaultValue, onValueChanged, cacheProvider)

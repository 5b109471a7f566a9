package unnamed

/**
 * 字符串列表注解
 *
 * 用于标记用于注解的字符串列表。这个注解的目标是类。
 *
 * @since Kotlin 1.8
 */
@SinceKotlin("1.8")
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class StringListAnnotation(vararg val value: String)

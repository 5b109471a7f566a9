/*
 * Internal annotation for classes only, kept in source, with no members.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@SinceKotlin("1.4")
internal annotation class OptInMarker

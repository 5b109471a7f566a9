/*
 * A type-use marker annotation kept only in source, so compiled classes do not carry it.
 */
package unnamed

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
internal annotation class SourceRetainedMarker

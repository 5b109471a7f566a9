/*
 * Annotation applicable to types, kept only in source and itself marked ApiMarker.
 */
package unnamed

@ApiMarker
@MustBeDocumented
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class ExperimentalTarget

/*
 * Type-use marker annotation, stored in class files but hidden from reflection.
 */
package unnamed

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
internal annotation class TypeOnlyMarker

/*
 * Meta-annotation allowed only on other annotation classes and kept at runtime; it carries a
 * retention value that defaults to RUNTIME.
 */
package unnamed

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@kotlin.annotation.Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public annotation class ElementTargetMarker(
    val value: AnnotationRetention = AnnotationRetention.RUNTIME
)

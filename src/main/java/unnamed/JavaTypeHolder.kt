/*
 * Internal TypeSource subtype that redeclares getJavaType as returning a nullable Java Type.
 */
package unnamed

import java.lang.reflect.Type

@SinceKotlin("1.4")
internal interface JavaTypeHolder : TypeSource {
    override fun getJavaType(): Type?
}

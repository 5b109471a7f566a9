/*
 * A base for references to properties that take two receivers. It resolves its reflected form
 * through Reflection.property2 and forwards getter and delegate lookup to that KProperty2. Calling
 * invoke just calls get with both receivers. A reflected object that is not a KProperty2 makes the
 * casts throw.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty2

abstract class ReflectivePropertyReference : kotlin.jvm.internal.PropertyReference2 {
    constructor()

    @SinceKotlin("1.4")
    constructor(owner: Class<*>, name: String, signature: String, flags: Int): super(owner, name, signature, flags)

    override val getter: KProperty2.Getter<Any?, Any?, Any?>
        get() = (getReflected() as KProperty2<Any?, Any?, Any?>).getter

    @SinceKotlin("1.1")
    override fun getDelegate(receiver: Any?, field: Any?): Any? {
        return (getReflected() as KProperty2<Any?, Any?, Any?>).getDelegate(receiver, field)
    }

    override fun computeReflected(): KCallable<*> {
        return Reflection.property2(this)
    }

    override fun invoke(receiver: Any?, field: Any?): Any? {
        return get(receiver, field)
    }
}

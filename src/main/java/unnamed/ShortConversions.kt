@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** Converts this [Byte] value to [UnsignedShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@ExperimentalMarker(UnsignedTypesMarker::class)
public fun Byte.toUnsignedShort(): UnsignedShort = UnsignedShort(this.toShort())

/** Converts this [Int] value to [UnsignedShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@ExperimentalMarker(UnsignedTypesMarker::class)
public fun Int.toUnsignedShort(): UnsignedShort = UnsignedShort(this.toShort())

/** Converts this [Long] value to [UnsignedShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@ExperimentalMarker(UnsignedTypesMarker::class)
public fun Long.toUnsignedShort(): UnsignedShort = UnsignedShort(this.toShort())

/** Converts this [Short] value to [UnsignedShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@ExperimentalMarker(UnsignedTypesMarker::class)
public fun Short.toUnsignedShort(): UnsignedShort = UnsignedShort(this)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** Converts this [Byte] value to [UShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Byte.toUShort(): UShort = UShort(this.toShort())

/** Converts this [Int] value to [UShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Int.toUShort(): UShort = UShort(this.toShort())

/** Converts this [Long] value to [UShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Long.toUShort(): UShort = UShort(this.toShort())

/** Converts this [Short] value to [UShort]. */
@ConstantMarker
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public fun Short.toUShort(): UShort = UShort(this)

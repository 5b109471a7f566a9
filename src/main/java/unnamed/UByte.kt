@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * A single byte in the range of 0..255, treated as unsigned.
 *
 * Has the same binary representation as a [Byte].
 */
@JvmInline
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public value class UByte @PublishedApi internal constructor(@PublishedApi internal val data: Byte) : Comparable<UByte> {
    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    @Suppress("OVERRIDE_BY_INLINE")
    @kotlin.internal.InlineOnly
    public override inline operator fun compareTo(other: UByte): Int = this.data.toUByte().compareTo(other.data.toUByte())

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun compareTo(other: UShort): Int = this.toInt().compareTo(other.toInt())

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun compareTo(other: UInt): Int = this.toUInt().compareTo(other)

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun compareTo(other: ULong): Int = this.toULong().compareTo(other)

    /**
     * Adds the other value to this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: UByte): UInt = this.toUInt().plus(other.toUInt())

    /**
     * Adds the other value to this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: UShort): UInt = this.toUInt().plus(other.toUInt())

    /**
     * Adds the other value to this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: UInt): UInt = this.toUInt().plus(other)

    /**
     * Adds the other value to this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun plus(other: ULong): ULong = this.toULong().plus(other)

    /**
     * Subtracts the other value from this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: UByte): UInt = this.toUInt().minus(other.toUInt())

    /**
     * Subtracts the other value from this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: UShort): UInt = this.toUInt().minus(other.toUInt())

    /**
     * Subtracts the other value from this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: UInt): UInt = this.toUInt().minus(other)

    /**
     * Subtracts the other value from this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun minus(other: ULong): ULong = this.toULong().minus(other)

    /**
     * Multiplies this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: UByte): UInt = this.toUInt().times(other.toUInt())

    /**
     * Multiplies this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: UShort): UInt = this.toUInt().times(other.toUInt())

    /**
     * Multiplies this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: UInt): UInt = this.toUInt().times(other)

    /**
     * Multiplies this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun times(other: ULong): ULong = this.toULong().times(other)

    /**
     * Divides this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: UByte): UInt = this.toUInt().div(other.toUInt())

    /**
     * Divides this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: UShort): UInt = this.toUInt().div(other.toUInt())

    /**
     * Divides this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: UInt): UInt = this.toUInt().div(other)

    /**
     * Divides this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun div(other: ULong): ULong = this.toULong().div(other)

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: UByte): UInt = this.toUInt().rem(other.toUInt())

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: UShort): UInt = this.toUInt().rem(other.toUInt())

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: UInt): UInt = this.toUInt().rem(other)

    /**
     * Calculates the remainder of dividing this value by the other value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rem(other: ULong): ULong = this.toULong().rem(other)

    /**
     * Divides this value by the other value, flooring the result.
     * For unsigned values this is the same as [div].
     */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: UByte): UInt = this.toUInt().div(other.toUInt())

    /**
     * Divides this value by the other value, flooring the result.
     * For unsigned values this is the same as [div].
     */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: UShort): UInt = this.toUInt().div(other.toUInt())

    /**
     * Divides this value by the other value, flooring the result.
     * For unsigned values this is the same as [div].
     */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: UInt): UInt = this.toUInt().div(other)

    /**
     * Divides this value by the other value, flooring the result.
     * For unsigned values this is the same as [div].
     */
    @kotlin.internal.InlineOnly
    public inline fun floorDiv(other: ULong): ULong = this.toULong().div(other)

    /**
     * Calculates the remainder of flooring division of this value by the other value,
     * typed like the divisor. For unsigned values this is the same as [rem].
     */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: UByte): UByte = UByte(this.toUInt().rem(other.toUInt()).toByte())

    /**
     * Calculates the remainder of flooring division of this value by the other value,
     * typed like the divisor. For unsigned values this is the same as [rem].
     */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: UShort): UShort = this.toUInt().rem(other.toUInt()).toUShort()

    /**
     * Calculates the remainder of flooring division of this value by the other value,
     * typed like the divisor. For unsigned values this is the same as [rem].
     */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: UInt): UInt = this.toUInt().rem(other)

    /**
     * Calculates the remainder of flooring division of this value by the other value,
     * typed like the divisor. For unsigned values this is the same as [rem].
     */
    @kotlin.internal.InlineOnly
    public inline fun mod(other: ULong): ULong = this.toULong().rem(other)

    /**
     * Increments this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun inc(): UByte = UByte(this.data.inc())

    /**
     * Decrements this value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun dec(): UByte = UByte(this.data.dec())

    /**
     * Creates a range from this value to the specified [other] value.
     */
    @kotlin.internal.InlineOnly
    public inline operator fun rangeTo(other: UByte): UIntRange = UIntRange(this.toUInt(), other.toUInt())

    /**
     * Creates a range from this value up to but excluding the specified [other] value.
     */
    @SinceKotlin("1.9")
    @kotlin.internal.InlineOnly
    public inline operator fun rangeUntil(other: UByte): UIntRange = this.toUInt() until other.toUInt()

    /**
     * Performs a bitwise AND operation between the two values.
     */
    @kotlin.internal.InlineOnly
    public inline infix fun and(other: UByte): UByte = UByte((this.data.toInt() and other.data.toInt()).toByte())
    /**
     * Performs a bitwise OR operation between the two values.
     */
    @kotlin.internal.InlineOnly
    public inline infix fun or(other: UByte): UByte = UByte((this.data.toInt() or other.data.toInt()).toByte())
    /**
     * Performs a bitwise XOR operation between the two values.
     */
    @kotlin.internal.InlineOnly
    public inline infix fun xor(other: UByte): UByte = UByte((this.data.toInt() xor other.data.toInt()).toByte())
    /**
     * Inverts the bits in this value.
     */
    @kotlin.internal.InlineOnly
    public inline fun inv(): UByte = UByte(this.data.toInt().inv().toByte())

    /**
     * Converts this [UByte] value to [Byte].
     *
     * If this value is less than or equals to [Byte.MAX_VALUE] the resulting `Byte` value represents
     * the same numerical value as this `UByte`.
     *
     * The resulting `Byte` value is represented by the same bits as this `UByte` value.
     */
    @kotlin.internal.InlineOnly
    public inline fun toByte(): Byte = data

    /**
     * Converts this [UByte] value to [Short].
     *
     * The resulting `Short` value represents the same numerical value as this `UByte`.
     *
     * The least significant 8 bits of the resulting `Short` value are the same as the bits of this `UByte` value,
     * whereas the most significant 8 bits are filled with zeros.
     */
    @kotlin.internal.InlineOnly
    public inline fun toShort(): Short = this.toInt().toShort()

    /**
     * Converts this [UByte] value to [Int].
     *
     * The resulting `Int` value represents the same numerical value as this `UByte`.
     *
     * The least significant 8 bits of the resulting `Int` value are the same as the bits of this `UByte` value,
     * whereas the most significant 24 bits are filled with zeros.
     */
    @kotlin.internal.InlineOnly
    public inline fun toInt(): Int = this.data.toInt() and 0xFF

    /**
     * Converts this [UByte] value to [Long].
     *
     * The resulting `Long` value represents the same numerical value as this `UByte`.
     *
     * The least significant 8 bits of the resulting `Long` value are the same as the bits of this `UByte` value,
     * whereas the most significant 56 bits are filled with zeros.
     */
    @kotlin.internal.InlineOnly
    public inline fun toLong(): Long = this.data.toLong() and 0xFF

    /**
     * Returns this value.
     */
    @kotlin.internal.InlineOnly
    public inline fun toUByte(): UByte = this

    /**
     * Converts this [UByte] value to [UShort].
     *
     * The resulting `UShort` value represents the same numerical value as this `UByte`.
     *
     * The least significant 8 bits of the resulting `UShort` value are the same as the bits of this `UByte` value,
     * whereas the most significant 8 bits are filled with zeros.
     */
    @kotlin.internal.InlineOnly
    public inline fun toUShort(): UShort = this.toShort().toUShort()

    /**
     * Converts this [UByte] value to [UInt].
     *
     * The resulting `UInt` value represents the same numerical value as this `UByte`.
     *
     * The least significant 8 bits of the resulting `UInt` value are the same as the bits of this `UByte` value,
     * whereas the most significant 24 bits are filled with zeros.
     */
    @kotlin.internal.InlineOnly
    public inline fun toUInt(): UInt = this.toInt().toUInt()

    /**
     * Converts this [UByte] value to [ULong].
     *
     * The resulting `ULong` value represents the same numerical value as this `UByte`.
     *
     * The least significant 8 bits of the resulting `ULong` value are the same as the bits of this `UByte` value,
     * whereas the most significant 56 bits are filled with zeros.
     */
    @kotlin.internal.InlineOnly
    public inline fun toULong(): ULong = this.toLong().toULong()

    /**
     * Converts this [UByte] value to [Float].
     *
     * The resulting `Float` value represents a similar numerical value as this `UByte`.
     */
    @kotlin.internal.InlineOnly
    public inline fun toFloat(): Float = this.toInt().toFloat()

    /**
     * Converts this [UByte] value to [Double].
     *
     * The resulting `Double` value represents the same numerical value as this `UByte`.
     */
    @kotlin.internal.InlineOnly
    public inline fun toDouble(): Double = this.toInt().toDouble()

    /**
     * Returns a string representation of this [UByte] value.
     */
    public override fun toString(): String = this.data.toUByte().toString()

    /**
     * MIN_VALUE is 0 and MAX_VALUE is 255, which is stored as the byte -1 (0xFF). toInt masks with
     * 0xFF, so it reads back as 255, and compareTo compares the masked values, so 255 sorts above
     * 1 even though the byte -1 is below 1. inc and dec work on the stored byte and wrap at 8
     * bits: MAX_VALUE.inc() gives 0 and MIN_VALUE.dec() gives 255. plus, minus and times widen to
     * UInt and do not wrap at 8 bits. For example, 200 + 100 gives 300u, while 1 - 2 wraps at 32
     * bits to 4294967295u. The two getters build a fresh value on each read. SIZE_BYTES and
     * SIZE_BITS are compile-time constants.
     */
    public companion object {

        /**
         * A constant holding the minimum value an instance of UByte can have.
         */
        @kotlin.internal.InlineOnly
        public inline val MIN_VALUE: UByte get() = UByte((0 and 0xFF).toByte())

        /**
         * A constant holding the maximum value an instance of UByte can have.
         */
        @kotlin.internal.InlineOnly
        public inline val MAX_VALUE: UByte get() = UByte((0xFF).toByte())

        /**
         * The number of bytes used to represent an instance of UByte in a binary form.
         */
        public const val SIZE_BYTES: Int = 1

        /**
         * The number of bits used to represent an instance of UByte in a binary form.
         */
        public const val SIZE_BITS: Int = 8

    }
}

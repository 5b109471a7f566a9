@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfUByte")
public fun Sequence<UByte>.sum(): UInt {
    // Each UByte is widened to UInt before adding. An empty sequence gives 0u, and a total above
    // UInt.MAX_VALUE wraps modulo 2^32.
    var sum: UInt = 0u
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfUInt")
public fun Sequence<UInt>.sum(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfULong")
public fun Sequence<ULong>.sum(): ULong {
    // A ULong total wraps modulo 2^64 on overflow.
    var sum: ULong = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

/**
 * Returns the sum of all elements in the sequence.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfUShort")
public fun Sequence<UShort>.sum(): UInt {
    // Each UShort is widened to UInt, so the total wraps only past UInt.MAX_VALUE.
    var sum: UInt = 0u
    for (element in this) {
        sum += element.toUInt()
    }
    return sum
}

/*
 * Declares empty top-level functions that carry only @SinceKotlin metadata: two for 1.3 and
 * thirteen for 1.1. Calling any of them does nothing.
 */
package unnamed

// Empty holders that only carry @SinceKotlin version metadata.

@SinceKotlin("1.3")
fun firstSince13Marker() {}

@SinceKotlin("1.1")
fun firstSince11Marker() {}

@SinceKotlin("1.1")
fun secondSince11Marker() {}

@SinceKotlin("1.1")
fun thirdSince11Marker() {}

/**
 * The 1.1 markers are numbered by their names, not by their order in the file, since this 1.3
 * marker sits between the third and fourth.
 */
@SinceKotlin("1.3")
fun secondSince13Marker() {}

@SinceKotlin("1.1")
fun fourthSince11Marker() {}

@SinceKotlin("1.1")
fun fifthSince11Marker() {}

@SinceKotlin("1.1")
fun sixthSince11Marker() {}

@SinceKotlin("1.1")
fun seventhSince11Marker() {}

@SinceKotlin("1.1")
fun eighthSince11Marker() {}

@SinceKotlin("1.1")
fun ninthSince11Marker() {}

@SinceKotlin("1.1")
fun tenthSince11Marker() {}

@SinceKotlin("1.1")
fun eleventhSince11Marker() {}

@SinceKotlin("1.1")
fun twelfthSince11Marker() {}

@SinceKotlin("1.1")
fun thirteenthSince11Marker() {}

package unnamed

/** The number this string holds, or 0 when it is null or not a number. */
fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L

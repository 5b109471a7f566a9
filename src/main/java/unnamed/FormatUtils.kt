/*
 * Formats doubles as decimal strings with half-up rounding. Each thread reuses one DecimalFormat
 * per fraction-digit count below four; larger counts, and every formatMaxDigits call, build a new
 * one.
 */
package unnamed

import java.math.RoundingMode
import java.text.DecimalFormat

private val enabled = false

/**
 * The slots are indexed by fraction digits 0 to 3 and are kept per thread because DecimalFormat is
 * not thread-safe.
 */
private val formatCache: Array<ThreadLocal<DecimalFormat>> = Array(4) { ThreadLocal() }

/**
 * Pattern "0" drops fractions unless a minimum is set, so with 2 digits, 1.5 formats as "1.50",
 * and with 0 digits, 2.5 formats as "3".
 */
private fun createFormat(fractionDigits: Int): DecimalFormat = DecimalFormat("0")
    .apply {
        if (fractionDigits > 0) {
            minimumFractionDigits = fractionDigits
        }
        roundingMode = RoundingMode.HALF_UP
    }

internal fun formatCached(value: Double, fractionDigits: Int): String {
    val format: DecimalFormat
    if (fractionDigits < formatCache.size) {
        val cached = formatCache[fractionDigits]
        format = cached.get()
        ?: createFormat(fractionDigits).also { cached.set(it) }
    } else {
        format = createFormat(fractionDigits)
    }
    return format.format(value)
}

internal fun formatMaxDigits(value: Double, maximumFractionDigits: Int): String {
    return createFormat(0)
        .apply { this.maximumFractionDigits = maximumFractionDigits }
        .format(value)
}

fun isEnabled(): Boolean {
    return enabled
}

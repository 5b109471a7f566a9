/*
 * Exposes pi and e as compile-time constants taken from kotlin.math.
 */
package unnamed

public object MathConstants : MathBase() {
    const val PI: Double = kotlin.math.PI

    const val E: Double = kotlin.math.E
}

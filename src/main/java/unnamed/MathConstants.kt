package unnamed

public object MathConstants : MathBase() {
    /**
     * These are the nearest Double values to pi and e, usable as compile-time constants.
     */
    const val PI: Double = 3.141592653589793

    const val E: Double = 2.718281828459045
}

/*
 * Holds two static hooks that return Unit and do nothing else.
 */
package unnamed

internal open class LegacyApiStubs {
    companion object {
        @JvmStatic
        @SinceKotlin("1.2")
        internal fun legacyHookOne() = Unit

        @JvmStatic
        @SinceKotlin("1.2")
        internal fun legacyHookTwo() = Unit
    }
}

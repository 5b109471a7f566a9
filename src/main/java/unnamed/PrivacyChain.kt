/*
 * Lets the privacy dialog report acceptance or ask for the process to be killed; the proceed
 * overloads are shortcuts over onAccept.
 */
package unnamed

/**
 * Hands the privacy dialog's outcome back to its node. Both proceed forms accept.
 */
interface PrivacyChain {
    fun onAccept(afterCall: () -> Unit)

    fun killProcess()

    fun proceed(action: () -> Unit) = onAccept(action)

    /**
     * canContinue is always true here, and onResult runs only if onAccept invokes its afterCall.
     */
    fun proceed(callback: Callback) = onAccept { callback.onResult(true) }

    interface Callback {
        fun onResult(canContinue: Boolean)
    }
}

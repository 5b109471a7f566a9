/*
 * Declares the callback that shows the privacy dialog for a given chain.
 */
package unnamed

interface PrivacyDialogHost {
    /** Shows the privacy dialog; the flow waits until [chain] proceeds. */
    fun interface Callback {
        fun show(chain: PrivacyChain, requestNext: Boolean)
    }
}

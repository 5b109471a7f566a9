/*
 * Turns a result code into one of two plain callbacks: code 200 runs onSuccess, and any other
 * code, such as 404, goes to onFailed.
 */
package unnamed

class FunctionAdCallback(
    private val onSuccess: () -> Unit,
    private val onFailed: (Int) -> Unit
) : RewardAdCallback {
    override fun onResult(code: Int) {
        if (code == 200) {
            onSuccess()
        } else {
            onFailed(code)
        }
    }

    override fun onAdClicked(ad: Ad) {}

    /**
     * Completion reports nothing: success comes from code 200 alone.
     */
    override fun onComplete() {
    }
}

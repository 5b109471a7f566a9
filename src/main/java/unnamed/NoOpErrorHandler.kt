/*
 * Accepts a code and a nullable message, then discards both without acting.
 */
package unnamed

object NoOpErrorHandler : (Int, String?) -> Unit {
    private fun acceptError(code: Int, message: String?) {}
    override fun invoke(code: Int, message: String?) {
        acceptError(code, message)
    }
}

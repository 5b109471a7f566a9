/*
 * Serves AppInfo values by reading string arguments from a Flutter MethodCall on every access, and
 * returns an empty string when an argument is absent.
 */
package unnamed

import io.flutter.plugin.common.MethodCall

internal class FirebaseInitArgs(private val call: MethodCall): AppInfo {

    /**
     * appId is read from the "projectId" argument, not from an "appId" key.
     */
    override val appId: String get() {
        return call.argument<String>("projectId") ?: ""
    }
    override val appChannel: String get() {
        return call.argument<String>("client") ?: ""
    }
    override val appName: String get() {
        return call.argument<String>("appName") ?: ""
    }
    override val version: String get() {
        return call.argument<String>("version") ?: ""
    }
}

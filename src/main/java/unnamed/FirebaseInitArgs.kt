package unnamed

import io.flutter.plugin.common.MethodCall

internal class FirebaseInitArgs(private val call: MethodCall): InitArgs {

    /**
     * A missing argument yields an empty string. Note the key is "projectId", not an app id key.
     */
    override fun getAppId(): String {
        return call.argument<String>("projectId") ?: ""
    }
    override fun getAppChannel(): String {
        return call.argument<String>("client") ?: ""
    }
    override fun getAppName(): String {
        return call.argument<String>("appName") ?: ""
    }
    override fun getVersion(): String {
        return call.argument<String>("version") ?: ""
    }
}

/*
 * Routes library logs to logcat: log at info level, d at debug level under the tag CJAdSdk when no
 * tag is given, and e with the throwable's message and stack.
 */
package unnamed

import android.util.Log

/**
 * The ad library's logger over android.util.Log.
 */
object AdLogger {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(msg: String) {
        Log.d("CJAdSdk", msg)
    }

    fun e(tag: String, t: Throwable) {
        Log.e(tag, t.message, t)
    }
}

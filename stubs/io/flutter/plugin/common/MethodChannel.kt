// Stands in for the Flutter engine: method calls over the in-process BinaryMessenger.
package io.flutter.plugin.common

import android.util.Log

class MethodCall(val method: String, val arguments: Any?) {
    /** The value under [key] when the arguments are a map; null when there are no arguments. */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}

/**
 * Dart sends a [MethodCall]; the reply is listOf(result) on success, listOf(code, message, details)
 * on error and null when not implemented. A RuntimeException from the handler is logged and
 * becomes the error reply ("error", its message, null), as the engine does. invokeMethod sends
 * Dart a [MethodCall].
 */
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun notImplemented()
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            { message, reply ->
                try {
                    h.onMethodCall(message as MethodCall, object : Result {
                        override fun success(result: Any?) = reply(listOf(result))

                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                            reply(listOf(errorCode, errorMessage, errorDetails))

                        override fun notImplemented() = reply(null)
                    })
                } catch (e: RuntimeException) {
                    Log.e("MethodChannel#$name", "Failed to handle method call", e)
                    // The engine's error reply also carries the stack trace as a fourth element;
                    // this one has only the code, the message and null details.
                    reply(listOf("error", e.message, null))
                }
            }
        })
    }

    fun invokeMethod(method: String, arguments: Any?) {
        messenger.send(name, MethodCall(method, arguments))
    }
}

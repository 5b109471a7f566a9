// Stands in for the Flutter engine: event streams over the in-process BinaryMessenger.
package io.flutter.plugin.common

/**
 * Dart starts and stops the stream by sending MethodCall("listen" / "cancel", arguments). Events
 * reach Dart as listOf(event), errors as listOf(code, message, details), the end of the stream as null.
 */
class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)

        fun onCancel(arguments: Any?)
    }

    interface EventSink {
        fun success(event: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun endOfStream()
    }

    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            { message, reply ->
                val call = message as MethodCall
                // Unlike the engine, a second listen does not cancel the first, cancel with no
                // active stream still succeeds, and sinks keep sending after cancel or end of
                // stream.
                when (call.method) {
                    "listen" -> h.onListen(call.arguments, object : EventSink {
                        override fun success(event: Any?) = messenger.send(name, listOf(event))

                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                            messenger.send(name, listOf(errorCode, errorMessage, errorDetails))

                        override fun endOfStream() = messenger.send(name, null)
                    })
                    "cancel" -> h.onCancel(call.arguments)
                }
                reply(listOf(null))
            }
        })
    }
}

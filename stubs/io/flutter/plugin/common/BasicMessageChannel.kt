// Stands in for the Flutter engine: plain messages over the in-process BinaryMessenger.
package io.flutter.plugin.common

import android.util.Log

/** A RuntimeException from the handler is logged and the reply is null, as the engine does. */
class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    val codec: StandardMessageCodec
) {
    @Suppress("UNCHECKED_CAST")
    fun setMessageHandler(handler: ((message: T, reply: (T) -> Unit) -> Unit)?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            { message, reply ->
                try {
                    h(message as T, reply)
                } catch (e: RuntimeException) {
                    Log.e("BasicMessageChannel#$name", "Failed to handle message", e)
                    reply(null)
                }
            }
        })
    }
}

/** The engine's standard codec; in process the values pass as they are. */
class StandardMessageCodec {
    companion object {
        val INSTANCE = StandardMessageCodec()
    }
}

// Stands in for the Flutter engine: plain messages over the in-process BinaryMessenger.
package io.flutter.plugin.common

import android.util.Log

/** A RuntimeException from the handler is logged and the reply is null, as the engine does. */
class BasicMessageChannel<T>(
    private val messenger: BinaryMessenger,
    private val name: String,
    val codec: StandardMessageCodec
) {
    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }

    /**
     * The codec is never used: the message is cast to T as it arrives, where the engine decodes it
     * first.
     */
    @Suppress("UNCHECKED_CAST")
    fun setMessageHandler(handler: MessageHandler<T>?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            { message, reply ->
                try {
                    h.onMessage(message as T?) { reply(it) }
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

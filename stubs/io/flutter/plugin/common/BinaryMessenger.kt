// Stands in for the Flutter engine: an in-process router of channel messages between the plug-in
// (the platform side) and whoever plays the Dart side. Values pass as they are, not encoded.
package io.flutter.plugin.common

/**
 * Calls every handler at once, inside send and sendFromDart, where the engine delivers each
 * message later, on the receiving side's thread.
 */
class BinaryMessenger {
    private val platformHandlers = HashMap<String, (Any?, (Any?) -> Unit) -> Unit>()
    private val dartHandlers = HashMap<String, (Any?) -> Unit>()

    /** Platform side: handles what Dart sends on [channel]; null removes the handler. */
    fun setMessageHandler(channel: String, handler: ((message: Any?, reply: (Any?) -> Unit) -> Unit)?) {
        if (handler == null) platformHandlers.remove(channel) else platformHandlers[channel] = handler
    }

    /** Platform side: sends [message] to Dart on [channel]; dropped while Dart has no handler there. */
    fun send(channel: String, message: Any?) {
        dartHandlers[channel]?.invoke(message)
    }

    /** Dart side: sends [message] to the platform on [channel]; with no handler there the reply is null. */
    fun sendFromDart(channel: String, message: Any?, reply: (Any?) -> Unit = {}) {
        val handler = platformHandlers[channel]
        if (handler == null) reply(null) else handler(message, reply)
    }

    /** Dart side: receives what the platform sends on [channel]; null removes the handler. */
    fun setDartHandler(channel: String, handler: ((Any?) -> Unit)?) {
        if (handler == null) dartHandlers.remove(channel) else dartHandlers[channel] = handler
    }
}

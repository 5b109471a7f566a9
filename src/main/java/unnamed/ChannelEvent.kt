/*
 * Holds one event bound for Dart and turns it into the four-entry map that the event channel
 * carries.
 */
package unnamed

/**
 * An event for Dart's event channel; toMap() gives the map sent, keyed by the property names.
 */
class ChannelEvent(
    val eventType: String,
    val eventChild: String,
    val uuid: String,
    val data: Map<String, Any?>
) {
    /**
     * Builds a new map on each call and nests data as it is under the "data" key, without copying
     * it.
     */
    fun toMap(): Map<String, Any?> =
        mapOf("eventType" to eventType, "eventChild" to eventChild, "uuid" to uuid, "data" to data)
}

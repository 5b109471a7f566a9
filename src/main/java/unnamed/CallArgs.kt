/*
 * Declares the two channel names, realChannel and channel, that every call-argument holder has to
 * expose.
 */
package unnamed

interface CallArgs {
    val realChannel: String

    val channel: String
}

/*
 * Exposes an app's identifier, channel, name and version as read-only strings.
 */
package unnamed

interface AppInfo {

    val appId: String

    val appChannel: String

    val appName: String

    val version: String
}

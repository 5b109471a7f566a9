// Stands in for the Flutter engine: tells a plug-in which activity hosts it.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)

    fun onDetachedFromActivityForConfigChanges()

    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)

    fun onDetachedFromActivity()
}

/**
 * Offers only the activity, no result or permission listeners.
 */
class ActivityPluginBinding(val activity: Activity)

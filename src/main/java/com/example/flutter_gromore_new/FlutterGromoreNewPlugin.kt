/*
 * Creates the method channel and the event channel when the engine attaches, but gives them
 * handlers only once an activity is attached, because GromoreAdPlugin is built with the activity.
 * Until then, and after any detach, calls on these channels find no handler. A configuration
 * change detaches and then reattaches, which builds a fresh GromoreAdPlugin for the new activity.
 */
package com.example.flutter_gromore_new

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import unnamed.GromoreAdPlugin

/**
 * The class Flutter loads: once an activity hosts it, a GromoreAdPlugin serves its channels.
 */
class FlutterGromoreNewPlugin : FlutterPlugin, ActivityAware {
    /**
     * Kept from onAttachedToEngine for the GromoreAdPlugin built later; it is lateinit, so an
     * engine attach must precede any activity attach.
     */
    private lateinit var flutterPluginBinding: FlutterPlugin.FlutterPluginBinding
    private lateinit var methodChannel: MethodChannel
    private lateinit var eventChannel: EventChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        flutterPluginBinding = binding
        methodChannel = MethodChannel(binding.binaryMessenger, "flutter_gromore_new")
        eventChannel = EventChannel(binding.binaryMessenger, "flutter_gromore_new_event")
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        val plugin = GromoreAdPlugin(binding.activity, flutterPluginBinding)
        methodChannel.setMethodCallHandler(plugin)
        eventChannel.setStreamHandler(plugin)
        plugin.registerPlatformViews()
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        // Clearing both handlers drops the GromoreAdPlugin, so no call or stream reaches the old
        // activity.
        methodChannel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
    }
}

/*
 * Builds a Robolectric activity and attaches FlutterGromoreNewPlugin to it, then lets tests play
 * the Dart side. call and message send through the messenger, listen records events and method
 * calls, createView and launch bring up platform views and activities, and click finds views in
 * those windows. Every action ends with idle, which advances the main looper in 10 ms steps while
 * really sleeping, so background work can finish. Construction order matters: the backend URL,
 * MMKV and the OAID are set before the plug-in attaches, and close stops the backend.
 */
package com.example.flutter_gromore_new.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.example.flutter_gromore_new.FlutterGromoreNewPlugin
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.backend.AdBackendStub
import com.tencent.mmkv.MMKV
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.platform.PlatformViewRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.NetworkClient
import java.io.File
import java.time.Duration

/**
 * The host's part, played under Robolectric: an activity that attaches the plug-in the way Flutter
 * does, the ad backend stand-in on 127.0.0.1 with the network setting pointed at it, and the Dart
 * side of the channels. Everything that comes back from the plug-in is written to [log]. The OAID
 * that the app obtains is given as -Doaid=ID.
 */
class PluginHost(
    dataFile: File = File(System.getProperty("backend", "src/test/resources/backend.json")),
    val log: (String) -> Unit = {},
) : AutoCloseable {
    // Started from dataFile; its baseUrl is what NetworkClient is pointed at in init.
    val backend = AdBackendStub(dataFile)
    // Carries traffic both ways: sendFromDart reaches the plug-in's channel handlers, and
    // setDartHandler receives what the plug-in sends on a channel.
    val messenger = BinaryMessenger()
    val registry = PlatformViewRegistry()
    // setup() runs create, start and resume, so the window exists before createView and click need
    // it.
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** What arrived on each event channel, oldest first. */
    val events = HashMap<String, MutableList<Any?>>()

    /** The method calls the plug-in made on each channel. */
    val invoked = HashMap<String, MutableList<MethodCall>>()

    /** The activities launched so far, oldest first. */
    val launched = mutableListOf<Activity>()

    init {
        // Set before the plug-in attaches; AdRepository builds a new repository for every call, so
        // every request goes to this backend.
        NetworkClient.baseUrl = backend.baseUrl
        // The app's start-up, before any plug-in runs.
        MMKV.initialize(activity.application)
        // Runs after MMKV.initialize, since AdLocalCache writes into MMKV's default instance.
        System.getProperty("oaid")?.let { AdLocalCache.oaid = it }
        val binding = FlutterPlugin.FlutterPluginBinding(activity.applicationContext, messenger, registry)
        FlutterGromoreNewPlugin().apply {
            onAttachedToEngine(binding)
            // onAttachedToEngine must come first, because onAttachedToActivity uses the binding
            // and the channels it stored.
            onAttachedToActivity(ActivityPluginBinding(activity))
        }
    }

    /** Calls [method] on [channel]; gives the reply (listOf(result), or null for not implemented), or NO_REPLY. */
    fun call(method: String, args: Map<String, Any?>? = null, channel: String = "flutter_gromore_new"): Any? {
        // NO_REPLY is compared by identity, so a null reply (not implemented) stays distinct from
        // no reply at all.
        var answer: Any? = NO_REPLY
        messenger.sendFromDart(channel, MethodCall(method, args)) { answer = it }
        // Replies posted to the main looper arrive during this idle; a reply that arrives later is
        // not returned.
        idle()
        log("reply $channel $method: ${if (answer === NO_REPLY) "(none)" else answer}")
        return answer
    }

    /** Sends [text]; the reply and a failure that the engine logs for it are written to [log]. */
    fun message(text: String) {
        val channel = "flutter_gromore_new_message"
        val tag = "BasicMessageChannel#$channel"
        // Counting the tag's logs first means only the failures from this send are written.
        val before = ShadowLog.getLogsForTag(tag).size
        messenger.sendFromDart(channel, text) { log("reply $channel: $it") }
        idle()
        ShadowLog.getLogsForTag(tag).drop(before).forEach { log("logged $tag: ${it.msg}: ${it.throwable}") }
    }

    /** Listens on an event channel, and takes the method calls the plug-in makes on it too. */
    fun listen(channel: String): List<Any?> {
        val received = events.getOrPut(channel) { mutableListOf() }
        // The handler is installed before the listen call below, so events the plug-in sends from
        // its onListen are caught. Method calls are logged separately. Any other message is an
        // event envelope whose first element is the value; a null message gives a null event.
        messenger.setDartHandler(channel) { message ->
            if (message is MethodCall) {
                invoked.getOrPut(channel) { mutableListOf() }.add(message)
                log("invoke $channel ${message.method} ${message.arguments}")
            } else {
                val event = (message as List<*>?)?.first()
                received.add(event)
                log("event $channel $event")
            }
        }
        // The listen method call is what starts the stream on the plug-in's StreamHandler.
        messenger.sendFromDart(channel, MethodCall("listen", null))
        // The same list keeps growing as later events arrive.
        return received
    }

    /** Creates a platform view as Flutter does and puts it in the host's window. */
    fun createView(viewType: String, viewId: Int, params: Map<String, Any?>): View {
        // Throws when the factory's view is null.
        val view = registry.createView(viewType, activity, viewId, params).getView()!!
        (activity.findViewById<ViewGroup>(android.R.id.content)).addView(view)
        idle()
        return view
    }

    /** Launches the activity the plug-in last asked Android to start, or null when it asked none. */
    fun launchStarted(): Activity? = shadowOf(activity).nextStartedActivity?.let(::launch)

    /** Launches the activity [intent] names, as Android does. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val started = Robolectric.buildActivity(type, intent).setup().get()
        launched.add(started)
        log("launched ${type.simpleName}")
        idle()
        return started
    }

    /**
     * Clicks the first view whose text or id name is [target], in the launched activities' windows
     * (the newest first), then the host's; tells whether one was found.
     */
    fun click(target: String): Boolean {
        // Searches depth-first, testing a view before its children. Id names are read through
        // runCatching because generated ids have no resource entry.
        fun find(view: View): View? = when {
            (view as? android.widget.TextView)?.text?.toString() == target ||
                (view.id > 0 && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == target) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The newest launched screen is searched first and the host activity last.
        val view = (launched.reversed() + activity).firstNotNullOfOrNull { find(it.window.decorView) } ?: return false
        view.performClick()
        idle()
        return true
    }

    /** Lets [millis] pass on the main looper, in steps, giving background work real time too. */
    fun idle(millis: Long = 0) {
        // idle() with 0 still runs one step. For 25 it gives steps of 10, 10 and 5 ms of looper
        // time, each after a real 10 ms sleep that lets IO threads and the backend run.
        var left = millis
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 10)))
            left -= 10
        } while (left > 0)
    }

    /** Idles until [done] holds, at most [millis]; tells whether it held. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time. done is checked before each 10 ms step, so a condition
        // that is already true returns at once without idling.
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            idle(10)
        }
        return true
    }

    override fun close() = backend.close()

    companion object {
        val NO_REPLY = Any()
    }
}

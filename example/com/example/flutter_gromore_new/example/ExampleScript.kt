/*
 * Runs a text script of actions against a PluginHost as a single JUnit test under Robolectric.
 * Each line that is neither blank nor a # comment is echoed, split into words and dispatched to
 * the matching host method. Everything the plug-in sends back is printed through the host's log.
 * One host lives for the whole script and is closed when the script ends.
 */
package com.example.flutter_gromore_new.example

import android.content.Intent
import com.google.gson.GsonBuilder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Plays the Dart side from a script (-Dscript=FILE), one action a line, and prints every reply,
 * event, message and invokeMethod that comes back:
 *
 *     call METHOD [JSON]               a method call on "flutter_gromore_new"
 *     callon CHANNEL METHOD [JSON]     a method call on another channel (a platform view's)
 *     message TEXT                     a message on "flutter_gromore_new_message"
 *     listen CHANNEL                   listen on an event channel
 *     view VIEWTYPE ID [JSON]          create a platform view with creation params
 *     launch                           launch the activity the plug-in asked Android to start
 *     launch CLASS                     launch the project's activity of that class name, as the app does
 *     idle MILLIS                      let time pass
 *     click TEXT-OR-ID                 click the view with that text or id name (launched screens first)
 *
 * Lines starting with # are comments.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleScript {
    // Whole numbers arrive as Int (Long when too big), as Flutter's standard codec gives them.
    private val gson = GsonBuilder().setObjectToNumberStrategy { r -> r.nextString().let { it.toIntOrNull() ?: it.toLongOrNull() ?: it.toDouble() } }.create()

    /**
     * Lines run strictly in order, and each action idles before it returns, so later lines see the
     * effects of earlier ones.
     */
    @org.junit.Test
    fun run() {
        // With no -Dscript property, error() throws and fails the test before the host is built.
        val script = File(System.getProperty("script") ?: error("give the script as -Dscript=FILE"))
        PluginHost(log = ::println).use { host ->
            for (line in script.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                println("> $line")
                // A limit of 4 keeps callon's JSON, the fourth piece, whole even when it contains
                // spaces; shorter actions simply get fewer pieces.
                val words = line.split(Regex("\\s+"), limit = 4)
                // The JSON starts at a different word for each action, so the line is split again
                // with a limit that leaves the JSON as the last piece: for call load {"a": 1}, a
                // limit of 3 gives [call, load, {"a": 1}]. A missing piece gives null, which means
                // no arguments. With the gson above, 1 arrives as Int, 3000000000 as Long and 1.5
                // as Double.
                fun json(index: Int, limit: Int): Map<String, Any?>? =
                    line.split(Regex("\\s+"), limit = limit).getOrNull(index)?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> }
                // The message and click actions take everything after the first space, so their
                // text may contain spaces; an unknown action is printed rather than thrown.
                when (words[0]) {
                    "call" -> host.call(words[1], json(2, 3))
                    "callon" -> host.call(words[2], json(3, 4), channel = words[1])
                    "message" -> host.message(line.substringAfter(' '))
                    "listen" -> host.listen(words[1])
                    "view" -> host.createView(words[1], words[2].toInt(), json(3, 4).orEmpty())
                    "launch" -> if (words.size > 1) host.launch(Intent().setClassName(host.activity, words[1]))
                        else host.launchStarted() ?: println("nothing to launch")
                    "idle" -> host.idle(words[1].toLong())
                    "click" -> if (!host.click(line.substringAfter(' '))) println("nothing to click")
                    else -> println("unknown action ${words[0]}")
                }
            }
        }
    }
}

/*
 * Exercises the drama-play platform view over its own channel, drama_play_view_7. The view helper
 * loads the drama config, listens on that channel and creates view 7. The tests then read the
 * status maps that the view pushes back, and they query or set the current episode index through
 * method calls.
 */
package com.example.flutter_gromore_new.view.drama_play

import android.view.ViewGroup
import com.example.flutter_gromore_new.example.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaPlayViewTest {
    private val ch = "plugins.com.sq.flutter/drama_play_view_7"

    private fun PluginHost.view(params: Map<String, Any?>): ViewGroup {
        call("initVideo", mapOf("jsonName" to "drama_config.json"))
        // Listening starts before createView so that events the view sends as it starts are
        // recorded too.
        listen(ch)
        return createView("plugins.com.sq.flutter/drama_play_view", 7, params) as ViewGroup
    }

    @Test
    fun playsAndAnswers() = PluginHost().use { h ->
        val calls = h.invoked.getOrPut(ch) { mutableListOf() }
        val v = h.view(mapOf("id" to 2))
        h.call("onPause", null, ch)
        h.call("onResume", null, ch)
        repeat(2) { v.getChildAt(0).performClick() }
        assertEquals(listOf(true), h.call("setCurrentDramaIndex2App", mapOf("index" to 2), ch))
        val sent = calls.map { (it.arguments as Map<*, *>).let { a -> "${a["status"]}${a["index"] ?: ""}" } }
        // Each event is written as its status plus its index, if it has one. Playing starts at
        // episode 1, then pause and continue follow the lifecycle calls. The first click completes
        // episode 1 and plays 2. The second completes 2 and reports over. setCurrentDramaIndex2App
        // with 2 then plays episode 2 again.
        assertEquals(listOf("play1", "pause", "continue", "complete", "play2", "complete", "over", "play2"), sent)
        assertEquals(listOf(2), h.call("getCurrentDramaIndex2App", null, ch))
        assertEquals(listOf(true), h.call("setCurrentUnlockedIndex2App", mapOf("currentUnlockedIndex" to 3), ch))
    }

    @Test
    fun nonNumericIdTakesDrama1() = PluginHost().use { h ->
        h.view(mapOf("id" to "abc", "current" to 3))
        // The id "abc" still builds the view, and the index reported afterwards is the current
        // param 3.
        assertEquals(listOf(3), h.call("getCurrentDramaIndex2App", null, ch))
    }
}

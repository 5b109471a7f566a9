package com.example.flutter_gromore_new.view.draw_full

import android.view.ViewGroup
import com.example.flutter_gromore_new.example.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawFullViewTest {
    @Test
    fun showsFeedAndSwitches() = PluginHost().use { h ->
        val ch = "plugins.com.sq.flutter/draw_full_view_3"
        h.call("initVideo", mapOf("jsonName" to "drama_config.json"))
        val calls = h.invoked.getOrPut(ch) { mutableListOf() }
        h.listen(ch)
        val v = h.createView("plugins.com.sq.flutter/draw_full_view", 3, mapOf()) as ViewGroup
        assertEquals(1, v.childCount)
        for (m in listOf("onResume", "onPause", "onResume")) h.call(m, null, ch)
        assertEquals(listOf("play", "pause", "continue"), calls.map { (it.arguments as Map<*, *>)["status"] })
    }
}

/*
 * Drives the drama-home platform view through PluginHost: once initVideo has loaded
 * drama_config.json, creating view 4 adds exactly one fragment, and the view's first child group
 * lists three entries.
 */
package com.example.flutter_gromore_new.view.drama_home

import android.view.ViewGroup
import com.example.flutter_gromore_new.example.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaHomeViewTest {
    @Test
    fun listsDramasAndSwitches() = PluginHost().use { h ->
        h.call("initVideo", mapOf("jsonName" to "drama_config.json"))
        val v = h.createView("plugins.com.sq.flutter/drama_home_view", 4, mapOf()) as ViewGroup
        val f = h.activity.supportFragmentManager.fragments.single()
        assertEquals(3, (v.getChildAt(0) as ViewGroup).childCount)
        // Lifecycle calls go over the draw_full_view_4 channel, and each reply list is paired with
        // the fragment's hint read right after: onResume answers [true] and leaves the hint true,
        // while onPause answers [true] and clears it.
        val hints = listOf("onResume", "onPause").map { h.call(it, null, "plugins.com.sq.flutter/draw_full_view_4") to f.userVisibleHint }
        assertEquals(listOf(listOf(true) to true, listOf(true) to false), hints)
    }
}

/*
 * Tests the draw-full platform view. When it is created through PluginHost, the container has a
 * single child, and lifecycle calls on draw_full_view_3 push the statuses play, pause and
 * continue. A view created straight from the registry is disposed, and the test checks that
 * dispose removes the lifecycle observer and the fragment it added to the activity.
 */
package com.example.flutter_gromore_new.view.draw_full

import android.view.ViewGroup
import androidx.lifecycle.LifecycleRegistry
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
        // The first onResume reports play and the second reports continue, so the view tells a
        // first start apart from a resume after a pause.
        for (m in listOf("onResume", "onPause", "onResume")) h.call(m, null, ch)
        assertEquals(listOf("play", "pause", "continue"), calls.map { (it.arguments as Map<*, *>)["status"] })
    }

    @Test
    fun disposeReleasesObserverAndFragment() = PluginHost().use { h ->
        h.call("initVideo", mapOf("jsonName" to "drama_config.json"))
        val lifecycle = h.activity.lifecycle as LifecycleRegistry
        // The observer count is taken before the view exists, so the later equality proves that
        // dispose removed exactly what creation registered.
        val observers = lifecycle.observerCount
        val view = h.registry.createView("plugins.com.sq.flutter/draw_full_view", h.activity, 5, mapOf<String, Any?>())
        // The view is attached to the content root here, and the looper is idled so that any
        // fragment transaction it starts can commit before dispose.
        h.activity.findViewById<ViewGroup>(android.R.id.content).addView(view.getView())
        h.idle()
        view.dispose()
        h.idle()
        assertEquals(observers, lifecycle.observerCount)
        assertEquals(emptyList<Any>(), h.activity.supportFragmentManager.fragments)
    }
}

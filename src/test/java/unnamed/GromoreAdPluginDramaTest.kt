/*
 * Checks initVideo and requestAllDrama together. initVideo answers false for a missing config and
 * for the first load of drama_config.json, and true once the config is loaded. requestAllDrama
 * pages dramas two at a time and answers with string codes.
 */
package unnamed

import com.bytedance.sdk.djx.model.DJXDrama
import com.example.flutter_gromore_new.example.PluginHost
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GromoreAdPluginDramaTest {
    @Test
    fun initVideoAndRequestAllDrama() = PluginHost().use { h ->
        fun start(json: String) = h.call("initVideo", mapOf("jsonName" to json))
        fun page(p: Int) = (h.call("requestAllDrama", mapOf("page" to p, "count" to 2)) as List<*>)[0] as Map<*, *>
        start("none.json")
        // A second start with the same missing file still answers false, and paging before a
        // successful init gives code -1.
        assertEquals(listOf(false), start("none.json"))
        assertEquals("-1", page(1)["code"])
        assertEquals(listOf(false), start("drama_config.json"))
        assertEquals(listOf(true), start("drama_config.json"))
        val p2 = page(2)
        assertEquals("00", p2["code"])
        // Page 2 at size 2 holds one drama, with id 3, serialized as JSON; page 3 is past the end
        // and gives -2.
        assertEquals(listOf(3L), Gson().fromJson(p2["data"] as String, Array<DJXDrama>::class.java).map { it.id })
        assertEquals("-2", page(3)["code"])
    }
}

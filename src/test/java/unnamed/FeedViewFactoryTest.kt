package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import com.example.flutter_gromore_new.example.PluginHost
import com.hncj.android.ad.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedViewFactoryTest {
    @Test
    fun feedViewShowsTheAdAndClosesIt() = PluginHost().use { h ->
        val ev = h.listen("flutter_gromore_new_event")
        val view = h.createView(GromoreAdPlugin.feedViewChannel, 1, mapOf("adUUID" to "f")) as ViewGroup
        assertTrue(h.idleUntil { ev.size == 2 })
        listOf(R.id.w, R.id.x).forEach { assertNotNull(view.findViewById<ImageView>(it).drawable) }
        assertTrue(h.click("z"))
        assertEquals(0, view.childCount)
        assertEquals(listOf("onLoaded", "onShow", "onClose"), ev.map { (it as Map<*, *>)["eventChild"] })
        assertTrue(ev.all { (it as Map<*, *>)["uuid"] == "f" })
    }
}

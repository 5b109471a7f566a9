/*
 * Tests the feed-ad platform view created through GromoreAdPlugin.feedViewChannel. A normal load
 * reports onLoaded and onShow, fills the ImageViews R.id.w and R.id.x, and empties the view on
 * close. A member gets an empty view with no event and no feed request. A feed whose images are
 * missing reports only onLoaded, and no thread throws.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import com.example.flutter_gromore_new.example.PluginHost
import com.hncj.android.ad.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedViewFactoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun feedViewShowsTheAdAndClosesIt() = PluginHost().use { h ->
        val ev = h.listen("flutter_gromore_new_event")
        val view = h.createView(GromoreAdPlugin.feedViewChannel, 1, mapOf("adUUID" to "f")) as ViewGroup
        // Waiting for two events makes sure the show step ran before the images are checked.
        assertTrue(h.idleUntil { ev.size == 2 })
        listOf(R.id.w, R.id.x).forEach { assertNotNull(view.findViewById<ImageView>(it).drawable) }
        // Clicking the view matched by "z" closes the ad: every child of the platform view is
        // removed and onClose is sent.
        assertTrue(h.click("z"))
        assertEquals(0, view.childCount)
        assertEquals(listOf("onLoaded", "onShow", "onClose"), ev.map { (it as Map<*, *>)["eventChild"] })
        assertTrue(ev.all { (it as Map<*, *>)["uuid"] == "f" })
    }

    @Test
    fun memberFeedViewStaysEmpty() = PluginHost().use { h ->
        val ev = h.listen("flutter_gromore_new_event")
        h.call("setIsMember", mapOf("isMember" to "1"))
        val view = h.createView(GromoreAdPlugin.feedViewChannel, 1, mapOf("adUUID" to "f")) as ViewGroup
        // Membership is reset only after a fixed idle, so the checks show that no load started
        // while it was set.
        h.idle(1000)
        h.call("setIsMember", mapOf("isMember" to "0"))
        assertEquals(0, view.childCount)
        assertTrue(ev.isEmpty())
        assertTrue(h.backend.formsSentTo("app/ad/randomAdFeed").isEmpty())
    }

    @Test
    fun failingImageIsCaughtAndNothingShown() {
        // No ad image beside this copy of the data: the backend answers 404 for the feed's images.
        val data = File("src/test/resources/backend.json").copyTo(File(folder.root, "backend.json"))
        val uncaught = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions on other threads would bypass JUnit; collecting them lets the test assert
        // that none escaped, and the previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            PluginHost(data).use { h ->
                val ev = h.listen("flutter_gromore_new_event")
                val view = h.createView(GromoreAdPlugin.feedViewChannel, 1, mapOf("adUUID" to "f")) as ViewGroup
                assertTrue(h.idleUntil { ev.isNotEmpty() })
                // The extra idle gives a failing image load time to surface before the checks run.
                h.idle(2000)
                assertEquals(listOf("onLoaded"), ev.map { (it as Map<*, *>)["eventChild"] })
                assertEquals(0, view.childCount)
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}

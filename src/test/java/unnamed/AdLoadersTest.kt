/*
 * Tests the interstitial and reward-video loaders, driven through the plug-in's show methods. The
 * show helper clears the blacklist, sets membership, listens on the event channel and calls each
 * method with adUUID u, then returns the live event list. shown() reaches the full-screen layer's
 * content view so that tests can inspect it or close it. The @After hook resets membership.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import com.example.flutter_gromore_new.example.PluginHost
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.repository.localcache.AdConfigCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {
    private fun PluginHost.show(vararg methods: String, member: String = "0"): List<Any?> {
        // isBlack is cleared first so that only the member flag under test decides whether ads are
        // shown.
        AdConfigCache.isBlack = false
        call("setIsMember", mapOf("isMember" to member))
        val events = listen("flutter_gromore_new_event")
        methods.forEach { call(it, mapOf("adUUID" to "u")) }
        return events
    }

    @After
    fun notMember() = AdCore.setMember(false)

    private fun List<Any?>.children() = map { (it as Map<*, *>)["eventChild"] }

    /** The full-screen layer's content: the last view laid over the activity. */
    private fun PluginHost.shown() = activity.findViewById<ViewGroup>(android.R.id.content)
        .let { it.getChildAt(it.childCount - 1) as ViewGroup }.getChildAt(0)

    @Test
    fun interstitialShowsItsImageAndCloses() = PluginHost().use { h ->
        val ev = h.show("showInterstitialAd")
        // Two events (onLoaded and onShow) plus a decoded drawable mean the image finished loading
        // before the close control is clicked.
        assertTrue(h.idleUntil { ev.size == 2 && (h.shown() as ImageView).drawable != null })
        assertTrue(h.click("✕"))
        assertEquals(listOf("onLoaded", "onShow", "onClose"), ev.children())
        assertTrue(ev.all { (it as Map<*, *>)["uuid"] == "u" })
    }

    @Test
    fun rewardOnlyWhenClosedAfterTheVideoEnds() = PluginHost().use { h ->
        val ev = h.show("showRewardVideoAd")
        assertTrue(h.idleUntil { ev.size == 1 })
        val video = shadowOf(h.shown() as VideoView)
        assertTrue(video.videoURIString.endsWith("ad-video.mp4"))
        // Firing the completion callback by hand marks the video as watched, so the first close
        // grants onReward. The second showing is closed before it completes and yields onInValid.
        video.onCompletionListener.onCompletion(null)
        h.click("✕")
        h.call("showRewardVideoAd", mapOf("adUUID" to "u"))
        assertTrue(h.idleUntil { ev.size == 3 })
        h.click("✕")
        assertEquals(listOf("onShow", "onReward", "onShow", "onInValid"), ev.children())
    }

    @Test
    fun finishingTheAdGrantsNoReward() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val got = mutableListOf<Any>()
        // The listener is built without the plug-in; its third lambda records a reward and its
        // fourth records what it receives. Result 200 followed by finish grants the reward, while
        // -1 followed by finish passes -1 to the fourth lambda.
        val listener = ActivityRewardAdListener(a, {}, { got += "reward" }, { got += it })
        listener.onRewardResult(200)
        listener.onAdFinished()
        listener.onRewardResult(-1)
        listener.onAdFinished()
        assertEquals(listOf("reward", -1), got)
    }

    @Test
    fun rewardLoadFailureIsInvalid() {
        // A backend file holding only {} has no ad data, so the reward load fails and the only
        // event is onInValid.
        val empty = File.createTempFile("backend", ".json").apply { writeText("{}"); deleteOnExit() }
        PluginHost(empty).use { h ->
            val ev = h.show("showRewardVideoAd")
            assertTrue(h.idleUntil { ev.isNotEmpty() })
            assertEquals(listOf("onInValid"), ev.children())
        }
    }

    @Test
    fun memberGetsNoAdAndNoEvent() = PluginHost().use { h ->
        val ev = h.show("showInterstitialAd", "showRewardVideoAd", member = "1")
        // For a member nothing may happen within one second: no event and no request to any
        // app/ad/random path, so idleUntil must time out and return false.
        assertFalse(h.idleUntil(1000) { ev.isNotEmpty() || h.backend.received.any { it.path.startsWith("app/ad/random") } })
    }
}

/*
 * Robolectric tests for the splash activity, driven through PluginHost. They call plugin methods,
 * listen on the work-flow event channel, advance the main looper and inspect the started activity,
 * the backend's recorded splash requests and the caches. They cover a shown ad timing out after
 * five seconds, click and close going home, skipping the ad for agreed privacy with interval 0 and
 * for members, and waiting for privacy agreement across pause and resume.
 */
package com.example.flutter_gromore_new.page.splash

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.example.flutter_gromore_new.R
import com.example.flutter_gromore_new.example.PluginHost
import com.hncj.android.ad.activity.AdWebViewActivity
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.localcache.AdLoopPlayCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSplashActivityTest {
    /**
     * The backend path whose recorded requests the tests count to tell whether a splash ad was
     * fetched.
     */
    private val splash = "app/ad/randomAdSplash"

    private fun PluginHost.showAd(): Pair<Activity, List<Any?>> {
        // Starts from privacy not agreed and an interval of 1, the setup in which these tests see
        // the ad fetched and shown.
        AdLocalCache.privacyAgree = false
        AdLoopPlayCache.localSplashInterval = 1
        val events = listen("flutter_gromore_new_event/work_flow")
        message("receive-splash-privacy")
        call("showSplashAd")
        // The !! fails the test at once if showSplashAd started no activity.
        val a = launchStarted()!!
        // Background work gets real time while the clock (the countdown's) stands still.
        repeat(2000) {
            // Polls up to 2000 times, 5 ms apart (about 10 s of real time), and returns as soon as
            // the ImageView at R.id.t has a drawable.
            if (a.findViewById<ImageView>(R.id.t)?.drawable != null) return a to events
            Thread.sleep(5)
            // Runs the main-looper tasks that the background work has posted.
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no ad image")
    }

    @Test
    fun adShowsFiveSecondsThenStartHome() = PluginHost().use { h ->
        val (a, events) = h.showAd()
        // 4900 ms is just short of five seconds, so nothing is sent and the activity stays open;
        // the next 200 ms cross the mark.
        h.idle(4900)
        assertTrue(events.isEmpty() && !a.isFinishing)
        h.idle(200)
        assertEquals(listOf("startHome"), events)
        assertTrue(a.isFinishing)
    }

    @Test
    fun clickOpensWebPage() = PluginHost().use { h ->
        val (a, events) = h.showAd()
        // A click on the ImageView at R.id.u must both send startHome and start an activity whose
        // intent leads to the web activity.
        a.findViewById<ImageView>(R.id.u).performClick()
        assertEquals(listOf("startHome"), events)
        val intent = shadowOf(a).nextStartedActivity
        // Builds the web activity from the captured intent so the test can check which URL it
        // loaded.
        val web = Robolectric.buildActivity(AdWebViewActivity::class.java, intent).setup().get()
        // Takes the WebView to be the first child of the content frame.
        val view = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://example.com/ad", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun closeGoesHomeWithoutJump() = PluginHost().use { h ->
        val (a, events) = h.showAd()
        // After this click only startHome is sent and no activity is started.
        a.findViewById<View>(R.id.V).performClick()
        assertEquals(listOf("startHome"), events)
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun refusingGateGoesHomeWithoutAd() = PluginHost().use { h ->
        AdLocalCache.privacyAgree = true
        // With privacy agreed and an interval of 0, the activity finishes without sending any
        // splash request.
        AdLoopPlayCache.localSplashInterval = 0
        h.call("initAdForSplash")
        val a = h.launchStarted()!!
        assertTrue(a is BaseSplashActivity && a.isFinishing)
        assertTrue(h.backend.formsSentTo(splash).isEmpty())
    }

    @Test
    fun memberGetsNoAdAndGoesHomeAtOnce() = PluginHost().use { h ->
        AdLocalCache.privacyAgree = true
        AdLoopPlayCache.localSplashInterval = 1
        // Membership is set before showSplashAd, so the decision to skip the ad is made at launch.
        h.call("setIsMember", mapOf("isMember" to "1"))
        val events = h.listen("flutter_gromore_new_event/work_flow")
        h.call("showSplashAd")
        val a = h.launchStarted()!!
        // Membership is reset only after the activity started, and the assertions that follow
        // still see startHome and no request.
        h.call("setIsMember", mapOf("isMember" to "0"))
        assertEquals(listOf("startHome"), events)
        assertTrue(a.isFinishing)
        assertTrue(h.backend.formsSentTo(splash).isEmpty())
    }

    @Test
    fun waitsForPrivacyUntilPauseAndResume() = PluginHost().use { h ->
        AdLocalCache.privacyAgree = false
        AdLoopPlayCache.localSplashInterval = 1
        // setup drives the activity to resumed without going through showSplashAd.
        val c = Robolectric.buildActivity(AdSplashActivity::class.java).setup()
        h.idle(500)
        // After 500 ms there is still no view at R.id.V and privacy is not agreed, so the activity
        // is waiting.
        assertNull(c.get().findViewById(R.id.V))
        assertFalse(AdLocalCache.privacyAgree)
        // In this setup, one pause-resume cycle is what turns privacyAgree to true.
        c.pause().resume()
        assertTrue(AdLocalCache.privacyAgree)
        // idleUntil must see the ImageView at R.id.t appear.
        assertTrue(h.idleUntil { c.get().findViewById<ImageView>(R.id.t) != null })
        c.pause().resume()
        h.idle(500)
        // A second pause-resume must not fetch again, leaving exactly one splash request in total.
        assertEquals(1, h.backend.formsSentTo("app/ad/randomAdSplash").size)
    }
}

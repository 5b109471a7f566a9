/*
 * Tests the home work flow started by startHomeWorkFlow: each step is sent as a string on the
 * work_flow event channel, and the privacy step is skipped when AdLocalCache.privacyAgree is
 * already set.
 */
package unnamed

import com.example.flutter_gromore_new.example.PluginHost
import com.hncj.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeWorkFlowTest {
    private fun start(h: PluginHost, agreed: Boolean): List<Any?> {
        AdLocalCache.privacyAgree = agreed
        // Listening is set up before the call so that the first step is recorded.
        val events = h.listen("flutter_gromore_new_event/work_flow")
        h.call("startHomeWorkFlow")
        return events
    }

    @Test
    fun privacyThenVipDialog() = PluginHost().use { h ->
        val events = start(h, false)
        assertEquals(listOf("privacy"), events)
        // The receive-privacy message stores the agreement and moves the flow to vipDialog; the ok
        // message then adds no further step.
        h.message("receive-privacy")
        assertTrue(AdLocalCache.privacyAgree)
        assertEquals(listOf("privacy", "vipDialog"), events)
        h.message("ok")
        assertEquals(listOf("privacy", "vipDialog"), events)
    }

    @Test
    fun agreedStartsAtVipDialog() = PluginHost().use { h ->
        assertEquals(listOf("vipDialog"), start(h, true))
    }
}

/*
 * Checks AdCore's start-up sync and its one-time reports against the backend that PluginHost
 * records. The init helper sets the OAID, calls initAd and idles until a new form reaches the
 * play-config path. After that, the tests inspect the forms sent and the caches that were filled.
 */
package com.hncj.android.ad.core

import com.example.flutter_gromore_new.example.PluginHost
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCoreTest {
    private val loop = "app/ad/getShuquAdPlayConfig"

    /** initAd through the plug-in, idled until the sync's last request (all caches before it are written). */
    private fun PluginHost.init(oaid: String) {
        AdLocalCache.oaid = oaid
        // Counting the forms first lets the wait detect this call's request rather than one from
        // an earlier init in the same test.
        val n = backend.formsSentTo(loop).size
        assertEquals(listOf(true), call("initAd", mapOf()))
        assertTrue(idleUntil(20000) { backend.formsSentTo(loop).size > n })
    }

    @Test
    fun initAdFillsCachesFromBackend() = PluginHost().use { host ->
        AdCore.setMember(false)
        host.init("blacklisted-oaid")
        // The blacklist check is sent the OAID stored before initAd. For this OAID, isShowAd
        // answers false and ads are off. Running init again with another OAID clears isBlack and
        // turns ads back on.
        assertEquals("blacklisted-oaid", host.backend.formsSentTo("ad/oaidOrSerialIdBlackV6")[0]["oaid"])
        assertEquals(listOf("1001"), host.call("getBusinessId"))
        assertEquals(listOf(false), host.call("isShowAd"))
        assertFalse(AdCore.isAdEnabled())
        host.init("other-oaid")
        assertFalse(AdConfigCache.isBlack)
        assertTrue(AdCore.isAdEnabled())
        // Membership alone turns ads off even when isBlack is false; the flag is reset at the end
        // so later tests start as non-members.
        AdCore.setMember(true)
        assertFalse(AdCore.isAdEnabled())
        AdCore.setMember(false)
    }

    @Test
    fun reportsAreOneTime() = PluginHost().use { host ->
        val events = { host.backend.formsSentTo("v3/report/behavior").map { it["eventType"] } }
        val device = { i: Int -> host.backend.formsSentTo("ad/saveDeviceInfo")[i] }
        host.init("o")
        // The first init sends behavior event 2 and a device form with cpuName; a second init
        // sends no new event and omits cpuName.
        assertEquals(listOf("2"), events())
        assertTrue("cpuName" in device(0))
        host.init("o")
        assertEquals(listOf("2"), events())
        assertFalse("cpuName" in device(1))
        // Clearing reActiveReportTime makes the next init send event 3 once; the init after it
        // adds nothing.
        AdLocalCache.reActiveReportTime = 0
        host.init("o")
        host.init("o")
        assertEquals(listOf("2", "3"), events())
    }
}

/*
 * Checks the plug-in's state queries against values written straight into AdLocalCache and
 * AdConfigCache, and checks how the membership setter parses its argument.
 */
package unnamed

import com.example.flutter_gromore_new.example.PluginHost
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GromoreAdPluginStateTest {
    @Test
    fun stateQueries() = PluginHost().use { h ->
        AdLocalCache.oaid = "o1"
        AdConfigCache.businessId = "b1"
        assertEquals(listOf("o1"), h.call("getOAID"))
        assertEquals(listOf("b1"), h.call("getBusinessId"))
        assertEquals(listOf("1.0.0"), h.call("getApiVersion"))
        // isShowAd follows isBlack: it answers true while isBlack is false and false once isBlack
        // is set.
        assertEquals(listOf(true), h.call("isShowAd"))
        AdConfigCache.isBlack = true
        assertEquals(listOf(false), h.call("isShowAd"))
        AdConfigCache.isBlack = false
        assertEquals(listOf(true), h.call("setIsMember", mapOf("isMember" to "1")))
        assertFalse(AdCore.isAdEnabled())
        // Any isMember value other than "1", here "x", clears membership and turns ads back on.
        h.call("setIsMember", mapOf("isMember" to "x"))
        assertTrue(AdCore.isAdEnabled())
    }

    /**
     * An unknown method gets PluginHost.NO_REPLY rather than a reply list.
     */
    @Test
    fun unknownMethodGetsNoReply() = PluginHost().use { h ->
        assertSame(PluginHost.NO_REPLY, h.call("noSuchMethod"))
    }
}

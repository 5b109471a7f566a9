/*
 * Round-trips each preference delegate factory through the MMKV-backed kvStore, checking defaults,
 * persistence across instances and what happens on null writes.
 */
package unnamed

import com.hncj.android.ad.repository.localcache.kvStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceDelegatesTest {
    class Prefs {
        var s by stringProvider(kvStore)
        var d by defaultStringProvider(kvStore)
        var i by intFactory(5, kvStore)
        var b by boolFactory(true, kvStore)
        var f by floatProvider(kvStore)
        var l by longProvider(kvStore)
    }

    @Test
    fun roundTrip() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val p = Prefs()
        // Unset reads give null for the plain string and an empty string for the defaulting one.
        // The int and bool delegates give their defaults 5 and true, and the float and long
        // delegates give zero.
        assertEquals(listOf(null, "", 5, true, 0f, 0L), listOf(p.s, p.d, p.i, p.b, p.f, p.l))
        p.s = "x"; p.d = "y"; p.i = 7; p.b = false; p.f = 1.5f; p.l = 1L shl 40
        // A fresh Prefs reads the same values, so the values live in kvStore and not in the
        // instance; 1 shl 40 checks that longs are not cut to 32 bits.
        Prefs().run { assertEquals(listOf("x", "y", 7, false, 1.5f, 1L shl 40), listOf(s, d, i, b, f, l)) }
        p.s = null
        // Writing null for key i brings back the default 5, so the int delegate uses the property
        // name as its key.
        kvStore().setInt("i", null)
        assertNull(p.s)
        assertEquals(5, p.i)
    }
}

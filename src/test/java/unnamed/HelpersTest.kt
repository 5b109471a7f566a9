/*
 * Unit-tests small helpers under Robolectric's legacy graphics mode, whose canvas shadow records
 * the rectangles drawn. The helpers are the storage-permission requester, a drawable that adds a
 * border, a compression-request factory, two number formatters and a lazy value that retries.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLegacyCanvas

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class HelpersTest {
    @Test
    fun storagePermissionRequester() {
        // A null activity is accepted and requesting does nothing.
        StoragePermissionRequester(null).requestPermission()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val requester = StoragePermissionRequester(activity)
        requester.requestPermission()
        requester.requestPermission()
        // Two requests add only one fragment, yet each starts its own permission activity with
        // request code 12121 for WRITE_EXTERNAL_STORAGE; a third poll finds none.
        assertEquals(1, activity.fragmentManager.fragments.size)
        repeat(2) {
            val r = shadowOf(activity).nextStartedActivityForResult
            assertEquals(12121, r.requestCode)
            assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), r.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
        }
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun highlightDrawable() {
        val canvas = Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        HighlightDrawable(ColorDrawable(Color.BLUE)).apply { setBounds(0, 0, 40, 30) }.draw(canvas)
        val s = shadowOf(canvas) as ShadowLegacyCanvas
        // Drawing records two rects: first the wrapped blue fill, then a yellow stroke 8 pixels
        // wide over the full 40 by 30 bounds.
        assertEquals(2, s.rectPaintHistoryCount)
        assertEquals(Color.BLUE, s.getDrawnRect(0).paint.color)
        val border = s.getDrawnRect(1)
        assertEquals(RectF(0f, 0f, 40f, 30f), border.rect)
        assertEquals(Color.YELLOW, border.paint.color)
        assertEquals(8f, border.paint.strokeWidth)
        assertEquals(Paint.Style.STROKE, border.paint.style)
    }

    @Test
    fun compressTo() {
        val got = ArrayList<CompressRequest>()
        object : CompressionSink { override fun addRequest(request: CompressRequest) { got += request } }.compressTo()
        // compressTo adds exactly one request: 612 by 816, JPEG, quality 80.
        assertEquals(listOf(CompressRequest(612, 816, Bitmap.CompressFormat.JPEG, 80)), got)
    }

    @Test
    fun formats() {
        // formatCached rounds half up and keeps trailing zeros, so 1.25 becomes 1.3, 1.0 stays 1.0
        // and 0.5 becomes 1. formatMaxDigits drops trailing zeros, so 1.50 becomes 1.5, and it
        // rounds 1.125 to 1.13.
        assertEquals("1.3", formatCached(1.25, 1))
        assertEquals("1.0", formatCached(1.0, 1))
        assertEquals("1", formatCached(0.5, 0))
        assertEquals("1.2346", formatCached(1.23456, 4))
        assertEquals("1.5", formatMaxDigits(1.50, 2))
        assertEquals("1.13", formatMaxDigits(1.125, 2))
    }

    @Test
    fun deferredValue() {
        var runs = 0
        // The initializer fails on its first run. That leaves the value uninitialized, so the next
        // read retries. The second run's result, 20, is then cached, since a third run would give
        // 30.
        val v = DeferredValue { if (++runs == 1) error("retry") else runs * 10 }
        assertEquals("Lazy value not initialized yet.", v.toString())
        assertThrows(IllegalStateException::class.java) { v.value }
        assertFalse(v.isInitialized())
        assertEquals(20, v.value)
        assertEquals(20, v.value)
        assertTrue(v.isInitialized())
        assertEquals("20", v.toString())

        // Serializing the value and reading it back yields a Lazy whose value is 7.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(DeferredValue { 7 }) }.toByteArray()
        assertEquals(7, (ObjectInputStream(bytes.inputStream()).readObject() as Lazy<*>).value)
    }
}

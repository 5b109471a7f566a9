/*
 * Launches DrawVideoFullScreenActivity under Robolectric and checks that, once the main looper has
 * drained, the layout's R.id.W6 FrameLayout exists and holds at least one child view.
 */
package com.example.flutter_gromore_new.page.splash

import android.widget.FrameLayout
import com.example.flutter_gromore_new.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class DrawVideoFullScreenActivityTest {
    @Test
    fun showsTheDrawFeedInItsContainer() {
        val activity = Robolectric.buildActivity(DrawVideoFullScreenActivity::class.java).setup().get()
        // Setup alone can leave posted work queued; idling the main looper runs it, so children
        // that are added later are present before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val container = activity.findViewById<FrameLayout>(R.id.W6)
        assertNotNull(container)
        assertTrue(container.childCount > 0)
    }
}

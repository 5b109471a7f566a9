package unnamed

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JumpRouterTest {
    @Test
    fun miniAppQuickAppAndUnknown() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        JumpRouter.handleJump(a, "2", "weixin://dl/x")
        assertEquals("weixin://dl/x", shadowOf(a).nextStartedActivity.dataString)
        JumpRouter.handleJump(a, "3", "pkg/page")
        assertEquals("hap://app/pkg/page", shadowOf(a).nextStartedActivity.dataString)
        JumpRouter.handleJump(a, "9", "x")
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun linkThatNoAppHandlesIsIgnored() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With checkActivities set, starting an intent that no activity resolves throws;
        // handleJump absorbs that, so nothing is started and the test does not fail.
        shadowOf(a.application).checkActivities(true)
        JumpRouter.handleJump(a, "3", "pkg/page")
        JumpRouter.handleJump(a, "2", "weixin://dl/x")
        assertNull(shadowOf(a).nextStartedActivity)
    }
}

/*
 * Feeds Robolectric-built accelerometer events into SplashAdRenderer.ShakeDetector and counts how
 * often its callback runs.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.hardware.Sensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SplashAdRendererTest {
    @Test
    fun shakeNeedsForceAndAngleAndFiresOnce() {
        var fired = 0
        val d = SplashAdRenderer.ShakeDetector(15, 30) { fired++ }
        // The readings are a strong x reading, a resting reading of gravity along y, then the same
        // strong y reading twice; the whole sequence must fire exactly once.
        for (v in listOf(floatArrayOf(20f, 0f, 0f), floatArrayOf(0f, 9.8f, 0f), floatArrayOf(0f, 20f, 0f), floatArrayOf(0f, 20f, 0f))) {
            d.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), v).build())
        }
        assertEquals(1, fired)
    }
}

/*
 * Renders a splash ad by inflating a layout into the container and binding up to three images, a
 * close button, a five-second countdown and optional shake-to-open. It then reports the show and
 * starts the timer. Timer completion, the close button, image clicks and shake all end in one
 * local close routine. That routine cancels the timer, unregisters the shake listener, reports the
 * close and, when asked, routes to the ad's jump target. The countdown timer is shared renderer
 * state: binding stores it, render starts it and close clears it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RestrictTo
import com.bumptech.glide.Glide
import com.hncj.android.ad.core.R
import com.hncj.android.ad.repository.model.SplashBean
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Responsible for rendering splash ads into the provided container.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdRenderer(
    private val activity: Activity,
    private val adContainer: ViewGroup
) : AdRenderer<SplashAdWrapper, AdCallback> {

    /**
     * Null before any render and again after close.
     */
    private var countdownTimer: SplashCountdownTimer? = null
    /**
     * Resolved on first use, which only a shake-enabled ad reaches.
     */
    private val sensorManager: SensorManager by lazy {
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun render(ad: SplashAdWrapper, renderCallback: AdCallback) {
        // attachToRoot is false, so the view joins the container only after binding and the show
        // report.
        val adView = LayoutInflater.from(activity).inflate(R.layout.h, adContainer, false)
        bindSplashViews(adView, ad, renderCallback)
        renderCallback.onAdShow(ad, 0, 0)
        adContainer.addView(adView)
        // Started after the view is added, so the five seconds run while the ad is displayed.
        countdownTimer?.start()
    }

    private fun bindSplashViews(root: View, ad: SplashAdWrapper, renderCallback: AdCallback) {
        val bean: SplashBean = ad.splashBean
        val img1 = root.findViewById<ImageView>(R.id.t)
        val img2 = root.findViewById<ImageView>(R.id.u)
        val img3 = root.findViewById<ImageView>(R.id.v)
        val closeView = root.findViewById<View>(R.id.V)

        // Set only while shake-to-open is active; cleared when the ad closes.
        var shakeDetector: SensorEventListener? = null

        // Only image clicks and shake pass shouldJump true, and routing also needs a non-empty
        // jump_url.
        fun close(shouldJump: Boolean) {
            countdownTimer?.cancel()
            countdownTimer = null
            shakeDetector?.let { sensorManager.unregisterListener(it) }
            shakeDetector = null
            renderCallback.onAdClosed(ad)
            if (shouldJump && !bean.jump_url.isNullOrEmpty()) {
                JumpRouter.handleJump(activity, bean.jump_type.orEmpty(), bean.jump_url.orEmpty())
            }
        }

        // onTickLeft receives milliseconds, so the log shows whole seconds; for example, 3999 ms
        // logs "3 s".
        val countdownTimer = SplashCountdownTimer(
            seconds = 5,
            onTickLeft = { left -> AdLogger.log("CJAdSdk.AdLoad.Splash", "Splash tick left ${left / 1000} s.") },
            onCompleted = { close(shouldJump = false) }
        )
        // Stored on the renderer so render can start it and close can cancel it.
        this.countdownTimer = countdownTimer

        if (bean.isShakeEnabled) {
            // bean.trigger and bean.angle become the acceleration and angle thresholds.
            shakeDetector = ShakeDetector(bean.trigger, bean.angle) {
                close(shouldJump = true)
            }
            sensorManager.registerListener(
                shakeDetector,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }

        // img1 only displays an image, while img2 and img3 also report a click and close with a
        // jump.
        bean.img1_url?.let { loadImage(it, img1) }
        bean.img2_url?.let {
            loadImage(it, img2)
            img2.setOnClickListener { renderCallback.onAdClicked(ad); close(shouldJump = true) }
        }
        bean.img3_url?.let {
            loadImage(it, img3)
            img3.setOnClickListener { renderCallback.onAdClicked(ad); close(shouldJump = true) }
        }

        closeView.visibility = View.VISIBLE
        closeView.setOnClickListener { close(shouldJump = false) }
    }

    private fun loadImage(url: String, imageView: ImageView) {
        // An empty URL leaves the view without an image.
        if (url.isEmpty()) return
        // Any URL containing ".gif" anywhere, including in its query, is loaded as an animated
        // GIF.
        if (url.contains(".gif")) {
            Glide.with(imageView).asGif().load(url).into(imageView)
        } else {
            Glide.with(imageView).load(url).into(imageView)
        }
    }

    /**
     * The tick interval is fixed at 1000 ms, and seconds 5 gives a 5000 ms total.
     */
    class SplashCountdownTimer(
        seconds: Int,
        private val onTickLeft: (Long) -> Unit,
        private val onCompleted: () -> Unit
    ) : CountDownTimer(seconds * 1000L, 1000) {
        override fun onFinish() = onCompleted()

        override fun onTick(millisUntilFinished: Long) = onTickLeft(millisUntilFinished)
    }

    class ShakeDetector(
        private val accelerationThreshold: Int,
        private val angleThreshold: Int,
        private val onTrigger: () -> Unit
    ) : SensorEventListener {
        // Ensures the trigger fires only once.
        private var triggered = false

        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // The magnitude includes gravity; for example, x=3, y=4, z=12 gives 13.
            val acceleration = sqrt((x * x + y * y + z * z).toDouble())
            // atan2(y, x) in degrees, ranging from -180 to 180; for example, x=0, y=5 gives 90.
            val angle = angleDegrees(x, y)
            // Both thresholds must be exceeded, and triggered is set only after onTrigger returns.
            if (acceleration > accelerationThreshold && abs(angle) > angleThreshold && !triggered) {
                onTrigger()
                triggered = true
            }
        }

        fun angleDegrees(x: Float, y: Float): Float =
            Math.toDegrees(atan2(y.toDouble(), x.toDouble())).toFloat()

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }
}

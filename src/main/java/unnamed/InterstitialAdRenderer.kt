/*
 * Builds an ImageView for an interstitial ad, mounts it full screen through ViewUtils and loads
 * the image asynchronously with Glide. A click is reported to the callback before any jump, and
 * the close report and the show report with the layer's size go through the same callback.
 */
package unnamed

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows an interstitial ad's image full screen with a close control; a click opens its jump
 * target, closing reports onAdClosed and then runs [onClosed].
 */
class InterstitialAdRenderer(
    private val activity: Activity,
    private val onClosed: () -> Unit
) : AdRenderer<LocalInterstitialAd, AdCallback> {
    override fun render(ad: LocalInterstitialAd, renderCallback: AdCallback) {
        val bean = ad.insertBean
        val image = ImageView(activity)
        image.setOnClickListener {
            renderCallback.onAdClicked(ad)
            // Navigates only for a non-empty jump URL, while the click is reported either way.
            if (!bean.jump_url.isNullOrEmpty()) {
                JumpRouter.handleJump(activity, bean.jump_type.orEmpty(), bean.jump_url.orEmpty())
            }
        }
        // The layer is attached here, before the image loads, so the close control works even if
        // the image never arrives.
        val layer = ViewUtils.showFullScreen(activity, image) {
            renderCallback.onAdClosed(ad)
            onClosed()
        }
        Glide.with(image).load(bean.img_url).into(image)
        // Posting to the layer's queue lets the report follow its layout, so it reads measured
        // sizes rather than 0.
        layer.post { renderCallback.onAdShow(ad, layer.width, layer.height) }
    }
}

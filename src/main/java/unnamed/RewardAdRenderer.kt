/*
 * Mounts a VideoView full screen and plays the ad's video. A local flag records completion, and
 * the close handler reads it to choose the reward code.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.widget.VideoView

/**
 * Plays a reward ad's video full screen with a close control. Closing after the video has ended
 * gives onRewardResult(200), closing earlier -1; then onAdClosed.
 */
class RewardAdRenderer(private val activity: Activity) : AdRenderer<LocalRewardAd, AdCallback> {
    override fun render(ad: LocalRewardAd, renderCallback: AdCallback) {
        // Captured by both listeners: only the completion listener sets it, and only the close
        // handler reads it.
        var ended = false
        val video = VideoView(activity)
        video.setOnCompletionListener { ended = true }
        val layer = ViewUtils.showFullScreen(activity, video) {
            // Stops playback, then reports 200 to a RewardAdCallback if completion was seen and -1
            // otherwise; a plain AdCallback gets only onAdClosed.
            video.stopPlayback()
            (renderCallback as? RewardAdCallback)?.onRewardResult(if (ended) 200 else -1)
            renderCallback.onAdClosed(ad)
        }
        // A null video_url becomes an empty URI.
        video.setVideoURI(Uri.parse(ad.videoBean.video_url.orEmpty()))
        // Calling start before the video is prepared is allowed, because VideoView begins playing
        // once the source is ready.
        video.start()
        layer.post { renderCallback.onAdShow(ad, layer.width, layer.height) }
    }
}

/*
 * Wraps a fetched VideoBean as an ad whose video_url RewardAdRenderer plays.
 */
package unnamed

import com.hncj.android.ad.repository.model.VideoBean

/**
 * A reward video ad from the backend, played full screen by RewardAdRenderer.
 */
class LocalRewardAd(val videoBean: VideoBean) : LocalAd()

typealias RewardAd = LocalRewardAd

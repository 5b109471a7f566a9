package com.hncj.android.ad.repository.model

/** A reward video: its url, opened through jump_type / jump_url when clicked. */
data class VideoBean(val video_url: String?, val jump_url: String?, val jump_type: String?)

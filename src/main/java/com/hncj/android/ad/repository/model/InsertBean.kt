package com.hncj.android.ad.repository.model

/** An interstitial: one image, opened through jump_type / jump_url when clicked. */
data class InsertBean(val img_url: String?, val jump_url: String?, val jump_type: String?)

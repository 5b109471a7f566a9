package com.hncj.android.ad.repository.model

/**
 * A local splash: up to three images, opened through jump_type / jump_url; shaking the device
 * (trigger, angle) opens it too when isShakeEnabled.
 */
data class SplashBean(
    val img1_url: String?,
    val img2_url: String?,
    val img3_url: String?,
    val jump_url: String?,
    val jump_type: String?,
    val isShakeEnabled: Boolean,
    val trigger: Int,
    val angle: Int,
)

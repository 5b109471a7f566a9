package com.hncj.android.ad.repository.model

/** isBlack is "1" for a blacklisted device. */
data class BlackBean(val isBlack: String?)

/*
 * Feed ad data: two urls and a layout resource id.
 */
package com.hncj.android.ad.repository.model

data class FeedBean(val topUrl: String?, val url: String?, val layoutRes: Int)

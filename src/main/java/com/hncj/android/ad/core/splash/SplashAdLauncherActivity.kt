/*
 * Builds a bare FrameLayout as the ad's container and runs a WorkFlow whose only node is the
 * privacy step, ending in loadSplash. Subclasses supply the privacy dialog through onPrivacyChain
 * and the destination through navigateToHome.
 */
package com.hncj.android.ad.core.splash

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch
import unnamed.Ad
import unnamed.AdCallback
import unnamed.LocalSplashLoader
import unnamed.PrivacyChain
import unnamed.PrivacyDialogNode
import unnamed.SplashAdRenderer
import unnamed.WorkFlow
import unnamed.loadSplashAdRoutine

/**
 * The splash flow: the privacy step while agreement is missing, then the local splash ad, then
 * [navigateToHome] once the ad closes or none loads; with ads off (AdCore.isAdEnabled), home at once.
 */
open class SplashAdLauncherActivity : FragmentActivity() {
    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
        // The node hands onPrivacyChain its chain together with the stored agreement flag.
        val privacyNode = PrivacyDialogNode(this) { chain, _ -> onPrivacyChain(chain, AdLocalCache.privacyAgree) }
        WorkFlow(listOf(privacyNode), ::loadSplash).start()
    }

    private fun loadSplash() {
        if (!AdCore.isAdEnabled()) return navigateToHome()
        // lifecycleScope cancels the load if the activity is destroyed first.
        lifecycleScope.launch {
            loadSplashAdRoutine(
                LocalSplashLoader(),
                this@SplashAdLauncherActivity,
                onLoaded = {},
                SplashAdRenderer(this@SplashAdLauncherActivity, container),
                object : AdCallback {
                    // Closing the ad and failing to load both end in navigateToHome.
                    override fun onAdClosed(ad: Ad) = navigateToHome()
                },
                onFailed = ::navigateToHome
            )
        }
    }

    /**
     * The base version only finishes the activity; subclasses override it to go elsewhere.
     */
    open fun navigateToHome() = finish()

    /** The privacy dialog is up to the subclass: the flow waits until [chain] proceeds. */
    open fun onPrivacyChain(chain: PrivacyChain, agreed: Boolean) {}
}

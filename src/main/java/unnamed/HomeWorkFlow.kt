/*
 * Chains the home screen's privacy and membership dialogs through one WorkFlow. The privacy node
 * hands its chain to the callback together with the current agreement flag. The membership node
 * always runs, and it moves the flow on only when the callback's chain proceeds.
 */
package unnamed

import android.app.Activity
import com.hncj.android.ad.repository.localcache.AdLocalCache

/**
 * The home screen's dialogs: privacy first (only while not agreed), then membership.
 */
object HomeWorkFlow {
    interface Callback {
        fun onVipDialog(chain: VipDialogChain)
        fun onPrivacy(chain: PrivacyChain, privacyAgreed: Boolean)
    }

    fun start(activity: Activity, callback: Callback) {
        // Each call builds a new WorkFlow, so calling start twice runs two independent sequences.
        WorkFlow(
            listOf(
                PrivacyDialogNode(activity) { chain, _ -> callback.onPrivacy(chain, AdLocalCache.privacyAgree) },
                VipDialogNode(callback)
            )
        ).start()
    }

    private class VipDialogNode(private val callback: Callback) : WorkFlowNode {
        /**
         * The callback must call proceed on this chain; until it does, the flow stays at this
         * node.
         */
        override fun enter(workFlow: WorkFlow) = callback.onVipDialog(object : VipDialogChain {
            override fun proceed(action: () -> Unit) {
                // Runs action before the flow advances, so its effects are in place when the next
                // node or onFinished runs.
                action()
                proceed(workFlow)
            }
        })

        override fun isNeeded() = true
    }
}

interface VipDialogChain {
    fun proceed(action: () -> Unit)
}

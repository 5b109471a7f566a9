/*
 * A workflow step that shows the privacy dialog through the host callback while the user has not
 * agreed and the activity is alive. Accepting stores the agreement, runs afterCall, then proceeds
 * the workflow; the other choice kills the process. If the activity is already finishing or
 * destroyed on enter, no dialog is shown and the workflow proceeds at once.
 */
package unnamed

import android.app.Activity
import android.os.Process
import com.hncj.android.ad.repository.localcache.AdLocalCache
import kotlin.system.exitProcess

// 内部管理隐私协议弹窗的节点
// 仅一种情况需要触发隐私协议弹窗：未同意
class PrivacyDialogNode(private val activity: Activity, private val callback: PrivacyDialogHost.Callback) : WorkFlowNode {

    override fun enter(workFlow: WorkFlow) {
        if (activity.isFinishing || activity.isDestroyed) {
            AdLogger.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, but activity is destroyed, skip.")
            proceed(workFlow)
        } else {
            callback.show(object : PrivacyChain {
                override fun onAccept(afterCall: () -> Unit) {
                    // The flag is set before afterCall and proceed, so both already see the
                    // agreement.
                    AdLocalCache.privacyAgree = true
                    AdLogger.log("CJAdSdk.WorkFlow", "PrivacyDialog onAccept.")
                    afterCall.invoke()
                    proceed(workFlow)
                }

                override fun killProcess() {
                    Process.killProcess(Process.myPid())
                    exitProcess(0)
                }
            }, requestNext = false)

            AdLogger.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, show privacy dialog.")
        }
    }

    override fun isNeeded(): Boolean {
        // 没同意，且当前有Activity
        return !AdLocalCache.privacyAgree && !activity.isFinishing && !activity.isDestroyed
    }
}

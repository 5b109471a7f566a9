/*
 * Adapts a FeedBean to the Ad interface with an empty request id and no ad view; destroy only
 * drops the bound view.
 */
package unnamed

import android.view.View
import androidx.annotation.RestrictTo
import com.hncj.android.ad.repository.model.FeedBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdWrapper(val adBean: FeedBean) : Ad {
    //记录Ad数据绑定的View,用于解除绑定
    var boundView: View? = null

    override fun getRequestId(): String {
        return ""
    }

    override fun getAdView(): View? {
        return null
    }

    override fun destroy() {
        boundView = null
    }
}

/*
 * Inflates a feed ad's template view and attaches the ad's bean to it; inflate must run before
 * bind, because bind only touches the view that inflate stored.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.hncj.android.ad.repository.model.FeedBean

/**
 * The feed ad's template: the layout the backend names for the ad (an empty view for 0), bound
 * to the ad's bean.
 */
class FeedLayoutBinder {
    private var view: View? = null

    /**
     * The layout is inflated without a parent, so its root layout params are dropped until it is
     * added to a container, and a resource of 0 yields a bare View.
     */
    fun inflate(inflater: LayoutInflater, layoutRes: Int): View =
        (if (layoutRes != 0) inflater.inflate(layoutRes, null) else View(inflater.context)).also { view = it }

    /** The template's views read the bean from the root's tag. */
    fun bind(activity: Activity, bean: FeedBean) {
        // Before inflate, view is null and the bean is dropped without an error.
        view?.tag = bean
    }
}

/*
 * Supplies the coroutine scope tied to the app process lifecycle, read from ProcessLifecycleOwner
 * on each call.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

object ProcessLifecycleScopeProvider : () -> LifecycleCoroutineScope {
    override fun invoke(): LifecycleCoroutineScope =
        ProcessLifecycleOwner.get().lifecycleScope
}

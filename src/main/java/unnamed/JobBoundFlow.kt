@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.fuseStateFlow

/**
 * SnapshotFlow members delegate to the wrapped flow, while buffer wraps this instance rather than
 * the inner flow.
 */
internal class JobBoundFlow<T>(
    private val flow: SnapshotFlow<T>,
    private val job: Job?
): SnapshotFlow<T> by flow, Store<T>, BufferableFlow<T>
{
    override fun buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): TypedBase<T> {
        return fuseStateFlow(context, capacity, onBufferOverflow)
    }
}

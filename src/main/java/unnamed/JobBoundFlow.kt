@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.fuseStateFlow

/**
 * StateFlow members delegate to the wrapped flow, while buffer wraps this instance rather than
 * the inner flow.
 */
internal class JobBoundFlow<T>(
    private val flow: StateFlow<T>,
    private val job: Job?
): StateFlow<T> by flow, Store<T>, BufferableFlow<T>
{
    override fun buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): Flow<T> {
        return fuseStateFlow(context, capacity, onBufferOverflow)
    }
}

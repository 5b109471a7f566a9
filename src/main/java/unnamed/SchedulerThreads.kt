/*
 * Exposes two internal kotlinx.coroutines scheduler checks on a thread: whether it must not block
 * and whether it is a scheduler worker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@JvmName("mayNotBlock")
internal fun mayNotBlock(thread: Thread): Boolean {
    return kotlinx.coroutines.scheduling.mayNotBlock(thread)
}

@JvmName("isSchedulerWorker")
internal fun isSchedulerWorker(thread: Thread): Boolean = thread is kotlinx.coroutines.scheduling.CoroutineScheduler.Worker

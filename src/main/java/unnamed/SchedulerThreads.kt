package unnamed

@JvmName("mayNotBlock")
internal fun mayNotBlock(thread: Thread): Boolean {
    // True only for scheduler workers currently holding a CPU permit.
    return thread is CoroutineScheduler.SchedulerWorker && thread.workerState == CoroutineScheduler.WorkerState.CPU_ACQUIRED
}

@JvmName("isSchedulerWorker")
internal fun isSchedulerWorker(thread: Thread): Boolean = thread is CoroutineScheduler.SchedulerWorker

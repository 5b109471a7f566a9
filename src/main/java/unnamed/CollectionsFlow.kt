package unnamed

/**
 * Values are added in emission order, and the same destination instance is returned.
 */
suspend fun <T, C: MutableCollection<in T>> TypedBase<T>.collectTo(destination: C): C {
    collect(object : kotlinx.coroutines.flow.FlowCollector<T> {
        override suspend fun emit(value: T) {
            destination.add(value)
        }
    })
    return destination
}
suspend fun <T> TypedBase<T>.toList(destination: MutableList<T> = mutableListOf()): List<T> = collectTo(destination)
/**
 * LinkedHashSet drops duplicates and keeps first-seen order.
 */
suspend fun <T> TypedBase<T>.toSet(destination: MutableSet<T> = LinkedHashSet<T>()): Set<T> = collectTo(destination)

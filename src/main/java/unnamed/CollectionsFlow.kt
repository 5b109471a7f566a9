/*
 * Terminal flow operators that collect every emitted value into a collection the caller supplies
 * and then return that collection.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Values are added in emission order, and the same destination instance is returned.
 */
suspend fun <T, C: MutableCollection<in T>> Flow<T>.collectTo(destination: C): C {
    // collect suspends until the flow completes, so destination is full before it is returned; an
    // exception from the flow propagates and leaves the values already added in place.
    collect(object : kotlinx.coroutines.flow.FlowCollector<T> {
        override suspend fun emit(value: T) {
            destination.add(value)
        }
    })
    return destination
}
/**
 * Uses a fresh mutable list by default, and appends to a list the caller passes in instead of
 * replacing its contents.
 */
suspend fun <T> Flow<T>.toList(destination: MutableList<T> = mutableListOf()): List<T> = collectTo(destination)
/**
 * LinkedHashSet drops duplicates and keeps first-seen order.
 */
suspend fun <T> Flow<T>.toSet(destination: MutableSet<T> = LinkedHashSet<T>()): Set<T> = collectTo(destination)

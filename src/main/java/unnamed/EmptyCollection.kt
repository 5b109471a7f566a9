/*
 * A concrete subclass of EmptyCollectionBase that adds no members of its own.
 */
package unnamed

internal class EmptyCollection : EmptyCollectionBase()

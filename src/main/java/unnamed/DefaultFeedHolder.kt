/*
 * Concrete subclass of BaseFeedHolder that declares nothing of its own.
 */
package unnamed

class DefaultFeedHolder: BaseFeedHolder()

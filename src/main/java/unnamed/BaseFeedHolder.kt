package unnamed

/**
 * Base of the feed ad holders.
 */
abstract class BaseFeedHolder

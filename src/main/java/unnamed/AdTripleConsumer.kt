/*
 * A call through any of the three names, including the invoke operator used as call syntax,
 * reaches whichever one the implementer overrode.
 */
package unnamed

/**
 * Receives an ad with two values (a size or two ids). The three names lead round to each other, so
 * an implementer overrides exactly one of them.
 */
interface AdTripleConsumer {
    operator fun invoke(ad: Ad, x: Int, y: Int): Unit = accept(ad, x, y)

    fun accept(ad: Ad, x: Int, y: Int): Unit = apply(ad, x, y)

    fun apply(ad: Ad, x: Int, y: Int): Unit = invoke(ad, x, y)
}

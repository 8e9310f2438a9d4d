/*
 * Pairs a TaggedHolder with a coroutine dispatcher, and also accepts the two arguments in reversed
 * order.
 */
package app.background.tasks

import app.media.TaggedHolder
import kotlinx.coroutines.CoroutineDispatcher

class FaceDetectionConfig(
    val faceDetectionManager: TaggedHolder,
    val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Dispatcher-first form; it forwards to the primary constructor with the arguments swapped.
     */
    constructor(ioDispatcher: CoroutineDispatcher, faceDetectionManager: TaggedHolder) :
        this(faceDetectionManager, ioDispatcher)
}

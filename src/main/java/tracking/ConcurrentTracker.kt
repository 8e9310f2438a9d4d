package tracking

import org.opencv.core.Mat

/**
 * Runs [process] over one photo's Mat at a time (the merged task 5 hands it the Mat on
 * Dispatchers.Default).
 */
class ConcurrentTracker(private val process: (Mat) -> Unit) {
    private val lock = Any()

    fun track(mat: Mat) {
        synchronized(lock) { process(mat) }
    }
}

package app.pelvoria.sync

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Handles failure only, so another listener has to resume the continuation on success.
 */
class ResumeOnFailureListener<T>(
    private val continuation: Continuation<T?>,
    private val mode: Int,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Mode 0 swallows the failure and resumes with null; any other mode rethrows it.
        when (mode) {
            0 -> continuation.resume(null)
            else -> continuation.resumeWithException(exception)
        }
    }
}

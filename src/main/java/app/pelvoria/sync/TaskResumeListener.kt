/*
 * Adapts Play services task callbacks to a suspended coroutine: a failure resumes it by throwing
 * the exception, and a cancellation resumes it with null instead of throwing.
 */
package app.pelvoria.sync

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskResumeListener<T>(
    private val continuation: Continuation<T?>
) : OnFailureListener, OnCanceledListener {

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }

    override fun onCanceled() {
        continuation.resume(null)
    }
}

/*
 * Turns a failed Play Integrity task into a thrown exception for the waiting coroutine. It logs
 * diagnostics from buildDiagnosticInfo to Crashlytics, labelled as either provider preparation or
 * token request, then resumes the continuation with that same exception.
 */
package app.integrity

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resumeWithException

class IntegrityFailureListener<T>(
    private val continuation: CancellableContinuation<T>,
    private val tokenProvider: IntegrityTokenProvider,
    private val isPreparing: Boolean
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val infoString = tokenProvider.buildDiagnosticInfo(e)
        if (isPreparing) {
            FirebaseCrashlytics.getInstance()
                .log("Preparing IntegrityToken failed. $infoString")
            Timber.e("IntegrityToken provider preparation failed")
        } else {
            FirebaseCrashlytics.getInstance()
                .log("Requesting IntegrityToken failed. $infoString")
        }
        continuation.resumeWithException(e)
    }
}

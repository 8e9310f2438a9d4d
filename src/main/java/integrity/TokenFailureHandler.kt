/*
 * Failure listener for a token request: it logs the exception with the manager's device-state
 * description to Crashlytics, then resumes the waiting coroutine with the failure.
 */
package integrity

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenFailureHandler(
    private val tokenManager: IntegrityTokenManager,
    private val resumable: Continuation<Result<String>>,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        FirebaseCrashlytics.getInstance()
            .log("Requesting IntegrityToken failed. ${tokenManager.describeFailure(exception)}")
        resumable.resume(Result.failure(exception))
    }
}

/*
 * Success listener for a token request that resumes the waiting coroutine with the token string
 * wrapped in a successful Result.
 */
package integrity

import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenResponseHandler(
    private val resumable: Continuation<Result<String>>,
) : (StandardIntegrityToken) -> Unit {

    override fun invoke(response: StandardIntegrityToken) {
        resumable.resume(Result.success(response.token()))
    }
}

/*
 * Adapts Play task success callbacks to Kotlin lambdas, so coroutine bridges can resume their
 * continuations. onSuccess passes the result straight to the callback. The two subclasses fix the
 * result type to a prepared token provider or to a token.
 */
package app.integrity

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.StandardIntegrityManager

sealed class SuccessCallbackListener<T : Any>(private val callback: (T) -> Unit) :
    OnSuccessListener<T> {

    class WarmUp(
        callback: (StandardIntegrityManager.StandardIntegrityTokenProvider) -> Unit
    ) : SuccessCallbackListener<StandardIntegrityManager.StandardIntegrityTokenProvider>(
        callback = callback
    )

    class IntegrityTokenResponse(
        callback: (StandardIntegrityManager.StandardIntegrityToken) -> Unit
    ) : SuccessCallbackListener<StandardIntegrityManager.StandardIntegrityToken>(
        callback = callback
    )


    override fun onSuccess(result: T) {
        callback.invoke(result)
    }
}

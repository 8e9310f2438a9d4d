// Stands in for the Play Integrity service of the Play Store (not here): the StandardIntegrityManager that
// app.integrity.IntegrityTokenProvider prepares and asks for tokens (its IntegrityManagerFactory.createStandard).
// A prepared provider answers each request with a token of its own (the package, the cloud project number the
// preparation named, the request hash, the time and a random nonce, Base64); the back-end stand-in accepts any.
// With the system property `integrity.standin.error` set to a Play Integrity error code (e.g. -2, no Play Store;
// -3 network; -100 internal, retried), preparing fails with that StandardIntegrityException, as the service would.
// Its tasks are done when returned and call a listener at once, on the thread that adds it (the service's own tasks
// call back on the main thread, which a caller blocked on the main thread of a test would never let run).
package standin.integrity

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import java.util.UUID
import java.util.concurrent.Executor

object PlayIntegrityStandIn {
    /** The integrity manager of [context]'s app (IntegrityManagerFactory.createStandard). */
    @JvmStatic
    fun createStandard(context: Context): StandardIntegrityManager = Manager(context.applicationContext.packageName)

    private class Manager(private val packageName: String) : StandardIntegrityManager {
        override fun prepareIntegrityToken(request: PrepareIntegrityTokenRequest): Task<StandardIntegrityTokenProvider> {
            System.getProperty("integrity.standin.error")?.toIntOrNull()?.let { return DoneTask(null, error(it)) }
            return DoneTask(Provider(packageName, request.b()), null)
        }
    }

    private class Provider(private val packageName: String, private val cloudProjectNumber: Long) : StandardIntegrityTokenProvider {
        override fun request(request: StandardIntegrityTokenRequest): Task<StandardIntegrityToken> {
            val payload = "{\"packageName\":\"$packageName\",\"cloudProjectNumber\":$cloudProjectNumber," +
                "\"requestHash\":\"${request.requestHash() ?: ""}\",\"timestampMillis\":${System.currentTimeMillis()}," +
                "\"nonce\":\"${UUID.randomUUID()}\"}"
            return DoneTask(Token(Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)), null)
        }
    }

    private class Token(private val value: String) : StandardIntegrityToken() {
        override fun token(): String = value
        override fun showDialog(activity: android.app.Activity, requestCode: Int): Task<Int> = DoneTask(0, null)
    }

    /** The service's failure with [code] (the library keeps the exception's constructor to itself). */
    private fun error(code: Int): StandardIntegrityException =
        StandardIntegrityException::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Throwable::class.java)
            .apply { isAccessible = true }.newInstance(code, null)

    /** A task that is done: it holds [result], or failed with [error]. */
    private class DoneTask<T>(private val result: T?, private val error: Exception?) : Task<T>() {
        override fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = apply {
            @Suppress("UNCHECKED_CAST")
            if (error == null) listener.onSuccess(result as T)
        }
        override fun addOnSuccessListener(activity: android.app.Activity, listener: OnSuccessListener<in T>) = addOnSuccessListener(listener)
        override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>) = addOnSuccessListener(listener)
        override fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { error?.let(listener::onFailure) }
        override fun addOnFailureListener(activity: android.app.Activity, listener: OnFailureListener) = addOnFailureListener(listener)
        override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) = addOnFailureListener(listener)
        override fun getException(): Exception? = error
        override fun getResult(): T = error?.let { throw com.google.android.gms.tasks.RuntimeExecutionException(it) } ?: result as T
        override fun <X : Throwable> getResult(type: Class<X>): T = error?.let { if (type.isInstance(it)) throw type.cast(it)!! else getResult() } ?: result as T
        override fun isCanceled(): Boolean = false
        override fun isComplete(): Boolean = true
        override fun isSuccessful(): Boolean = error == null
    }
}

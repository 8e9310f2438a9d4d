/*
 * Holds the app's consent state: the platform's ConsentInformation for the context, a flow that
 * carries a loaded form, and a deferred that completes once ads may be requested.
 * ConsentFormCallbacks fill in this state, and the companion reports form errors to Crashlytics.
 */
package consent

import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentManager(val context: Context) : ConsentStateHolder {

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    val consentForm = MutableStateFlow<ConsentForm?>(null)

    // Completed once ads may be requested
    val repository = CompletableDeferred<Unit>()

    /**
     * Completes only if ads can be requested at call time; calls after the first completion change
     * nothing.
     */
    fun emitConsentReady() {
        if (consentInformation.canRequestAds()) {
            repository.complete(Unit)
        }
    }

    companion object {

        @JvmStatic
        fun logFormError(e: FormError, action: String) {
            val tag = ConsentManager::class.java.simpleName
            val errorCode = e.errorCode.toString()
            val errorMessage = e.message
            // For example: "ConsentManager loadConsentForm [2]: [message]".
            val log = "$tag $action [$errorCode]: [$errorMessage]"
            FirebaseCrashlytics.getInstance().recordException(RuntimeException(log))
        }
    }
}

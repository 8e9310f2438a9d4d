/*
 * Holds the consent state that ConsentListener reads and updates: context, consent information, a
 * launcher scope and a form holder. emitConsentReady sends Unit on the scope, and logError records
 * failures as non-fatal Crashlytics exceptions.
 */
package app.consent

import android.content.Context
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.firebase.crashlytics.FirebaseCrashlytics
import consentapi.ConsentDialog
import consentapi.ConsentFailure
import coroutines.CoroutineLauncher
import app.photo.coroutines.FlowFactory

class ConsentManager(internal val context: Context) {
    internal val scope = CoroutineLauncher.create()
    internal val consentInformation: zzj = zza.zza(context).zzb()
    /**
     * Starts as null until ConsentListener stores a loaded form.
     */
    internal val state = FlowFactory.create<ConsentDialog?>(null)

    // Signals readiness only once ads may be requested
    internal fun emitConsentReady() {
        if (consentInformation.canRequestAds()) scope.send(Unit)
    }

    companion object {
        /**
         * The message reads like "ConsentManager loadConsentForm [code]: [message]".
         */
        @JvmStatic
        internal fun logError(action: String, error: ConsentFailure) =
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("${ConsentManager::class.java.simpleName} $action [${error.code}]: [${error.message}]"))
    }
}

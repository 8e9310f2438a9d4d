/*
 * Handles the consent SDK callbacks for one ConsentManager. After a successful info update it
 * either emits readiness through the manager or issues a new call with two fresh listeners as
 * callbacks; a loaded form goes into the manager's state, and failures are logged under their
 * action name.
 */
package app.consent

import com.google.android.gms.internal.consent_sdk.zza
import consentapi.ConsentDialog
import consentapi.ConsentFailure
import consentapi.FormLoadFailureCallback
import consentapi.FormLoadSuccessCallback
import consentapi.InfoUpdateFailureCallback
import consentapi.InfoUpdateSuccessCallback

internal class ConsentListener(private val manager: ConsentManager) :
    InfoUpdateSuccessCallback, InfoUpdateFailureCallback, FormLoadSuccessCallback, FormLoadFailureCallback {
    override fun onConsentFormLoadSuccess(consentForm: ConsentDialog?) {
        manager.state.update(consentForm)
    }

    override fun onConsentFormLoadFailure(error: ConsentFailure?) {
        // A null error makes !! throw before anything is logged.
        ConsentManager.logError("loadConsentForm", error!!)
    }

    override fun onConsentInfoUpdateSuccess() {
        with(manager) {
            if (consentInformation.canRequestAds()) emitConsentReady()
            // Consent is still required, so load the consent form
            else zza.zza(context).zzc().zzb(ConsentListener(this), ConsentListener(this))
        }
    }

    override fun onConsentInfoUpdateFailure(error: ConsentFailure) =
        ConsentManager.logError("requestConsentInfoUpdate", error)
}

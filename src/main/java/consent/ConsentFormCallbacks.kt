/*
 * Turns the platform's consent-info update and form-load results into progress on a
 * ConsentManager. A successful update either marks consent ready when ads can already be requested
 * or starts loading a form. A loaded form is put into the manager's consentForm flow, where
 * ConsentFormShowJob waits for it. Load failures are only logged.
 */
package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormCallbacks(private val consentManager: ConsentManager) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {

    /**
     * Failures are logged; when stored consent already allows ad requests, consent still resolves.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        ConsentManager.logFormError(error, "requestConsentInfoUpdate")
        if (consentManager.consentInformation.canRequestAds()) {
            consentManager.emitConsentReady()
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        consentManager.apply {
            if (consentInformation.canRequestAds()) {
                emitConsentReady()
            } else {
                // Each instance implements all four listener types, so two instances fill the
                // success and failure slots.
                val successCallbacks = ConsentFormCallbacks(this)
                val failureCallbacks = ConsentFormCallbacks(this)

                UserMessagingPlatform.loadConsentForm(context, successCallbacks, failureCallbacks)
            }
        }
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm?) {
        // A null form is stored as is, which leaves anyone waiting for a non-null form still
        // waiting.
        consentManager.consentForm.value = consentForm
    }

    override fun onConsentFormLoadFailure(loadError: FormError) {
        ConsentManager.logFormError(loadError, "loadConsentForm")
    }
}
